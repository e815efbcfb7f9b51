package app.reader2;

public final class ScopedContinuation4 extends ib.c_2 {
    public final ContentEntryProvider owner;
    public Object result;
    public ContentEntryProvider cachedOwner;
    public int flags;

    public ScopedContinuation4(ContentEntryProvider contentEntryProvider, ib.c_2 continuation) {
        super(continuation);
        this.owner = contentEntryProvider;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags, then re-enters owner.loadThumbnail with this object and
        // returns its status.
        this.flags |= Integer.MIN_VALUE;
        Object status = this.owner.loadThumbnail(this);
        return status;
    }
}
