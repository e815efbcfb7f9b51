/*
 * Waits delayMs as a suspending step, then sets owner.ready to true and returns the unit value.
 * invoke makes a fresh copy bound to the new completion and runs it from label 0. If the delay
 * suspends, invokeSuspend is entered again later with label 1 and goes straight on to set the
 * flag.
 */
package app.download

import continuation.CoroutineContinuation
import coroutine.CoroutineBase
import failures.FailureReporter
import results.ResultUtils
import results.UnitValue
import scope.CoroutineLauncher
import scope.TransferScope
import suspension.CoroutineState

class DelayedFlagCoroutine(@JvmField val delayMs: Long, @JvmField val owner: ProgressTracker, completion: CoroutineContinuation?) : CoroutineBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the delay starts, 1 once it has been started; any other value is
     * reported as a resume without invoke.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TransferScope?
        return (create(p2 as CoroutineContinuation?, scope) as DelayedFlagCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, `param`: Any?): CoroutineContinuation {
        return DelayedFlagCoroutine(this.delayMs, this.owner, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                this.label = 1
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (CoroutineLauncher.delay(this.delayMs, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                FailureReporter.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached both when the delay finished without suspending and when it resumes this
        // coroutine.
        this.owner.ready = true
        return UnitValue.INSTANCE
    }
}
