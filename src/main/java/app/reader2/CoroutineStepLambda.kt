package app.reader2

import app.media2.PublicationSession
import app.progress.IdleProgress
import app.progress.ProgressState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Flow transform steps: kinds 0 and 1 forward the session's asset updates (or a single null),
 * any other kind emits the first state that is not idle.
 */
class CoroutineStepLambda(private val kind: Int) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0, 1 -> {
                val session = value as PublicationSession?
                val flow = session?.asset?.updates() ?: flowOf(null)
                collector.emitAll(flow)
            }
            else -> {
                val states = value as Array<ProgressState>
                // Takes the first non-idle state in array order; an empty or all-idle array emits
                // IdleProgress.
                val first = states.firstOrNull { it != IdleProgress }
                collector.emit(first ?: IdleProgress)
            }
        }
    }
}
