package app.bridge

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.SendChannel

/** Sends [element] for a caller that hands its continuation explicitly. */
fun <E> SendChannel<E>.j(continuation: Continuation<*>, element: E): Any? = me.runWith(continuation) { send(element) }
