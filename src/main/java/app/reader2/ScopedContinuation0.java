package app.reader2;

/**
 * Sets the sign bit of flags, then hands this object, with its stored result, back to
 * owner.resume.
 */
public final class ScopedContinuation0 extends ib.ContinuationBase {
    public Object result;
    public int flags;
    public final ProgressRegistry owner;

    public ScopedContinuation0(ProgressRegistry owner, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
