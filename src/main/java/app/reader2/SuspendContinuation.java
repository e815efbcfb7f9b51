/*
 * Resumes ComponentHolder.scrollToLocations. It stores the resume result, flags label, and calls
 * the method again with itself as the continuation.
 */
package app.reader2;

import app.holder.ComponentHolder;
import continuations.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ComponentHolder holder;

    public SuspendContinuation(ComponentHolder holder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.holder = holder;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the suspended call as being resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so the call relies on the stored label and result.
        return this.holder.scrollToLocations(null, this);
    }
}
