/*
 * Suspension record for ReaderView.open, with a path slot, the label and the last result. step
 * stores the resumed value, sets the top bit of label and calls open again on the owner, passing
 * itself.
 */
package app.media2;

import steps.ContinuationBase;

public final class OpenContinuation extends ContinuationBase {
    public String path;
    public Object result;
    public int label;
    public final ReaderView owner;

    public OpenContinuation(ReaderView readerView, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = readerView;
    }

    @Override // steps.ContinuationBase
    public final Object step(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.open(null, this);
    }
}
