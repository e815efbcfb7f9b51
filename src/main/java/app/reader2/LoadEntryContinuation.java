/*
 * Holds the suspended state of ContentEntryProvider.loadEntry; resume stores the result, sets the
 * sign bit of flags and reenters loadEntry with 0 as its first argument and itself.
 */
package app.reader2;

public final class LoadEntryContinuation extends ib.ContinuationBase {
    public final ContentEntryProvider owner;
    public Object result;
    public int flags;

    public LoadEntryContinuation(ContentEntryProvider contentEntryProvider, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = contentEntryProvider;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadEntry(0, this);
    }
}
