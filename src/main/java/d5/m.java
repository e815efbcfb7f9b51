package d5;

import kotlin.coroutines.Continuation;

/**
 * The retry predicate of a flow, as a suspend lambda: w is the failure and x the number of
 * earlier retries; resume gives whether to collect the flow again.
 */
public final class m extends ib.ContinuationBase {
    public final int kind;
    public Throwable w;
    public long x;

    public m(int kind, Continuation completion) {
        super(completion);
        this.kind = kind;
    }

    /** Kind 4 retries nothing: the failure goes on to the collector. */
    @Override
    public Object resume(Object result) {
        results.ResultUtils.throwOnFailure(result);
        return Boolean.FALSE;
    }
}
