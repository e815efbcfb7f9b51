/*
 * Holds the suspended state of ReaderSession.tearDown; resume stores the result, sets the sign bit
 * of flags and reenters tearDown with itself.
 */
package app.reader2;

public final class ReaderSessionTearDownContinuation extends ib.ContinuationBase {
    public Object result;
    public int flags;
    public final ReaderSession owner;

    public ReaderSessionTearDownContinuation(ReaderSession readerSession, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = readerSession;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.tearDown(this);
    }
}
