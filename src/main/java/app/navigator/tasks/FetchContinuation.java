/*
 * Resume state for ResolveTask.fetch. invokeSuspend stores the resumed value in result, sets the
 * sign bit of label, and re-enters fetch with null arguments and itself. source is a slot that
 * nothing here writes.
 */
package app.navigator.tasks;

import continuations.ContinuationBase;
import app.sources.ContentSource;

public final class FetchContinuation extends ContinuationBase {
    public ContentSource source;
    public Object result;
    public int label;
    public final ResolveTask owner;

    public FetchContinuation(ResolveTask task, ContinuationBase completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
