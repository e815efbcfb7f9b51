/*
 * Holds the suspended state of ContentEntryProvider.loadChapterEntry; resume stores the result,
 * sets the sign bit of flags and reenters loadChapterEntry with itself.
 */
package app.reader2;

public final class LoadChapterEntryContinuation extends ib.ContinuationBase {
    public final ContentEntryProvider owner;
    public Object result;
    public int flags;

    public LoadChapterEntryContinuation(ContentEntryProvider contentEntryProvider, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = contentEntryProvider;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadChapterEntry(this);
    }
}
