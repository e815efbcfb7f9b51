/*
 * Holds the suspended state of DecorationStyleMapper.i, keeping collector across the suspension.
 * resume records the value and sets the sign bit without touching the low bits, so state 1 becomes
 * 0x80000001, then re-enters owner.i(null, this).
 */
package app.bridge;

public final class ResultContinuation extends ib.ContinuationBase {
    public me.Collector collector;
    public int label;
    public Object result;
    public final DecorationStyleMapper owner;

    public ResultContinuation(DecorationStyleMapper owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return owner.i(null, this);
    }
}
