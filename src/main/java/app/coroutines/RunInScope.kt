package app.coroutines

import app.media2.NavigatorUtils
import kotlinx.coroutines.CoroutineScope

/** Runs [block] in [scope] (so that closing the scope's owner cancels it) and gives its result. */
suspend fun <T> runInScope(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): T = NavigatorUtils.runTask(scope, block)
