/*
 * Resume state for ResolveTask.resolveSet. invokeSuspend stores the resumed value in result, sets
 * the sign bit of label, and re-enters resolveSet with null arguments and itself. handle and
 * resolvables are slots that nothing here writes.
 */
package app.navigator.tasks;

import java.util.Set;

import continuations.ContinuationBase;
import data.FileHandle;

public final class ResolveSetContinuation extends ContinuationBase {
    public FileHandle handle;
    public Set resolvables;
    public Object result;
    public int label;
    public final ResolveTask owner;

    public ResolveSetContinuation(ResolveTask task, ContinuationBase completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSet(null, null, this);
    }
}
