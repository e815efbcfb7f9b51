/*
 * Holds the suspended state of a ProgressRegistry routine; resume stores the result, sets the sign
 * bit of flags and reenters ProgressRegistry.resume with itself.
 */
package app.reader2;

public final class ProgressRegistryResumeContinuation extends ib.ContinuationBase {
    public Object result;
    public int flags;
    public final ProgressRegistry owner;

    public ProgressRegistryResumeContinuation(ProgressRegistry owner, ib.ContinuationBase continuation) {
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
