/*
 * Suspension record for the static ReaderView.load, with a locator slot, the label and the last
 * result. step stores the resumed value, sets the top bit of label and calls load again with the
 * owner and itself.
 */
package app.media2;

import publication.Locator;
import steps.ContinuationBase;

public final class ReaderViewLoadContinuation extends ContinuationBase {
    public Locator document;
    public Object result;
    public int label;
    public final ReaderView owner;

    public ReaderViewLoadContinuation(ReaderView readerView, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = readerView;
    }

    @Override // steps.ContinuationBase
    public final Object step(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReaderView.load(this.owner, null, this);
    }
}
