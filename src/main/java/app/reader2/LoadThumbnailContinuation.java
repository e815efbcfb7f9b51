/*
 * Holds the suspended state of ContentEntryProvider.loadThumbnail, with a spare slot for a
 * provider reference; resume stores the result, sets the sign bit of flags and reenters
 * loadThumbnail with itself.
 */
package app.reader2;

public final class LoadThumbnailContinuation extends ib.ContinuationBase {
    public final ContentEntryProvider owner;
    public Object result;
    public ContentEntryProvider cachedOwner;
    public int flags;

    public LoadThumbnailContinuation(ContentEntryProvider contentEntryProvider, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = contentEntryProvider;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadThumbnail(this);
    }
}
