/*
 * Resume point for a suspending call on b_2. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and calls v1 again with null arguments and itself as the
 * continuation.
 */
package app.fetch.errors;

import continuations.ContinuationBase;
import io.sentry.internal.debugmeta.b_2;

public final class RetrieveContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final b_2 owner;

    public RetrieveContinuation(b_2 owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.v1(null, null, this);
    }
}
