package app.media2

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/** Coroutine helpers the reader's navigators share. */
object NavigatorUtils {
    /** Names the coroutines of a navigator's scope, for logs and debugging. */
    @JvmStatic
    fun coroutineName(name: String): CoroutineName = CoroutineName(name)

    /** Runs [task] in the navigator's [scope], so that closing the navigator cancels it, and gives its result. */
    suspend fun <T> runTask(scope: CoroutineScope, task: suspend CoroutineScope.() -> T): T = scope.async(block = task).await()

    /** Hands on a value of [flow] once no newer one has come for [timeoutMillis]. */
    @OptIn(FlowPreview::class)
    @JvmStatic
    fun <T> debounce(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)
}
