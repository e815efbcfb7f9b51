/*
 * Resume state for PdfTask.collect. invokeSuspend stores the resumed value in result, sets the
 * sign bit of label, and calls collect again with itself. The fields collected, frame, items and
 * iterator are public slots that nothing here writes.
 */
package app.navigator.tasks;

import java.util.Collection;
import java.util.Iterator;

import continuations.ContinuationBase;
import org.readium.r2.shared.publication.Link;

public final class CollectContinuation extends ContinuationBase {
    public Collection collected;
    public Link frame;
    public Collection items;
    public Iterator iterator;
    public Object result;
    public int label;
    public final PdfTask owner;

    public CollectContinuation(PdfTask task, ContinuationBase completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
