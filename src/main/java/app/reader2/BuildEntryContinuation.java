/*
 * Holds the suspended state of ContentEntryProvider.buildEntry, including a MediaMetadata.Builder
 * slot; resume stores the result, sets the sign bit of flags and reenters buildEntry with null as
 * its first argument and this object.
 */
package app.reader2;

public final class BuildEntryContinuation extends ib.ContinuationBase {
    public Object result;
    public androidx.media3.common.MediaMetadata.Builder cachedResult;
    public final ContentEntryProvider owner;
    public int flags;

    public BuildEntryContinuation(ContentEntryProvider contentEntryProvider, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = contentEntryProvider;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.buildEntry(null, this);
    }
}
