@file:JvmName("NavigatorEvents")

package ba

import app.reader2.AudioSession
import app.reader2.NavigatorEventCoroutine
import kotlin.coroutines.Continuation

/**
 * The navigator's handler of one kind of player change: 0 a snapshot, 1 a state change, 2 a
 * position, 3 a locator.
 */
fun b_2(host: AudioNavigatorHost, completion: Continuation<*>?, kind: Int): NavigatorEventCoroutine =
    NavigatorEventCoroutine(host as AudioSession, completion, kind)
