/*
 * Holds the suspended state of a PdfFitMode method. resume stores the value it was resumed with,
 * sets the sign bit of label and re-enters owner.a with this same object. Because the flag is
 * OR-ed in, a saved state of 2 becomes 0x80000002.
 */
package app.bridge;

public final class ChainedContinuation extends ib.ContinuationBase {
    public Object result;
    public int label;
    public final PdfFitMode owner;
    public PdfFitMode outer;

    public ChainedContinuation(PdfFitMode owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return owner.a(this);
    }
}
