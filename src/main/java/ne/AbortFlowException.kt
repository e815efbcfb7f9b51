package ne

import java.util.concurrent.CancellationException

/** Stops the collection of a flow once [r], the collector that threw it, needs no more values. */
class AbortFlowException(@JvmField val r: Any?) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
