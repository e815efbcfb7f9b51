/*
 * Resume state for PdfTask.loadManifest. invokeSuspend stores the resumed value in result, sets
 * the sign bit of label, and re-enters loadManifest with a null argument and itself. source is a
 * slot that nothing here writes.
 */
package app.navigator.tasks;

import continuations.ContinuationBase;
import app.sources.ContentSource;

public final class LoadManifestContinuation extends ContinuationBase {
    public ContentSource source;
    public Object result;
    public int label;
    public final PdfTask owner;

    public LoadManifestContinuation(PdfTask task, ContinuationBase completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadManifest(null, this);
    }
}
