package jobs;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/** Where a suspended call's result goes: its waiting side, resumed once with a value or with an error. */
public final class ResultSink {
    private final CancellableContinuation continuation;

    public ResultSink(CancellableContinuation continuation) {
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
