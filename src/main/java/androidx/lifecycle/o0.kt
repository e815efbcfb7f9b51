package androidx.lifecycle

import app.core.v_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * A coroutine body; [kind] 6 runs [task] as the only job of the single-job runner [holder],
 * cancelling the one it replaces.
 */
class o0(
    private val holder: Any?,
    private val task: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val runner = holder as v_2
        val previous = runner.t
        runner.t = coroutineContext[Job]
        if (previous != null && previous != runner.t) previous.cancelAndJoin()
        (task as suspend (CoroutineScope) -> Any?).invoke(scope)
    }
}
