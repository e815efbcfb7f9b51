/*
 * Suspension record for SuspendingSource.fetch that holds the label and the last result. step
 * stores the resumed value, sets the top bit of label and calls fetch again on the owner, passing
 * itself so it can continue.
 */
package app.media2;

import kotlin.coroutines.Continuation;
import sources.SuspendingSource;
import steps.ContinuationBase;

public final class SourceFetchContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingSource owner;

    public SourceFetchContinuation(SuspendingSource suspendingSource, Continuation resumeTarget) {
        super(resumeTarget);
        this.owner = suspendingSource;
    }

    @Override // steps.ContinuationBase
    public final Object step(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
