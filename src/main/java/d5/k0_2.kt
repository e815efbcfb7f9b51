package d5

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import me.runWith

/** The work runner's log tag ([a]), and [a] awaiting a worker's result future. */
object k0_2 {
    @JvmField
    val a = "WM-WorkerWrapper"

    /** Awaits [future]; cancelling the wait cancels the future. */
    @JvmStatic
    fun a(future: p.n_2, worker: c5.ListenableWorker, continuation: Continuation<*>): Any? = runWith(continuation) {
        suspendCancellableCoroutine<Any?> { waiter ->
            future.s.whenComplete { value, error ->
                if (error != null) waiter.resumeWithException(error) else waiter.resume(value)
            }
            waiter.invokeOnCancellation { future.cancel(false) }
        }
    }
}
