package app.reader2;

/**
 * Sets the sign bit of flags, then hands this object, with its stored result, back to
 * owner.resume.
 */
public final class ScopedContinuation0 extends ib.c_2 {
    public Object result;
    public int flags;
    public final ProgressRegistry owner;

    public ScopedContinuation0(ProgressRegistry owner, ib.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
