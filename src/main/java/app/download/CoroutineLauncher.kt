/*
 * Exposes a scope's isActive to Java callers as a static call.
 */
package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Coroutine checks for transfers. */
object CoroutineLauncher {
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}
