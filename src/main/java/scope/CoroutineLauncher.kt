package scope

import coroutine.CoroutineBase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** Suspending calls for hand-written coroutine bodies, which pass their continuation themselves. */
object CoroutineLauncher {
    private val delayFunction: suspend (Long) -> Unit = ::delay

    /** Waits timeMillis; returns the suspended marker, and resumes [continuation] when the time is up. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? {
        val frame = (continuation as? CoroutineBase)?.frame ?: continuation
        return (delayFunction as Function2<Long, Continuation<*>, Any?>).invoke(timeMillis, frame)
    }
}
