package app.reader2;

public final class ScopedContinuation6 extends ib.ContinuationBase {
    public final ContentEntryProvider owner;
    public Object result;
    public int flags;

    public ScopedContinuation6(ContentEntryProvider contentEntryProvider, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = contentEntryProvider;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // Re-enters loadEntry with 0 as the first argument, whatever value the first call used.
        Object status = this.owner.loadEntry(0, this);
        return status;
    }
}
