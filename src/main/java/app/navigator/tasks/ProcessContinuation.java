/*
 * Resume state for PdfTask.process. invokeSuspend stores the resumed value in result, sets the
 * sign bit of label, and calls process again with itself. step is a slot that nothing here writes.
 */
package app.navigator.tasks;

import continuations.ContinuationBase;

public final class ProcessContinuation extends ContinuationBase {
    public PdfTask step;
    public Object result;
    public int label;
    public final PdfTask owner;

    public ProcessContinuation(PdfTask task, ContinuationBase completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
