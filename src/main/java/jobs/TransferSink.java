package jobs;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/** The waiting side of a suspended call, resumed once with a value or with an error. */
public final class TransferSink {
    private final CancellableContinuation continuation;

    public TransferSink(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public boolean isCompleted() {
        return continuation.isCompleted();
    }

    public void resumeWithValue(Object value) {
        continuation.resumeWith(value);
    }

    public void resumeWithError(Throwable error) {
        continuation.resumeWith(ResultKt.createFailure(error));
    }
}
