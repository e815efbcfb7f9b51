package app.media2

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import me.runWith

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

    /** Runs [block] in [context] for a caller that hands its continuation explicitly, and gives its result. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<*>): Any? =
        runWith(continuation) { kotlinx.coroutines.withContext(context, block) }
}
