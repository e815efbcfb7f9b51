/*
 * Holds the suspended state of a ConnectionHandle method. resume records the value, sets the sign
 * bit of label and re-enters owner2.e(null, this). step, owner and request keep their values
 * across the suspension.
 */
package app.bridge;

public final class FlowContinuation extends ib.ContinuationBase {
    public ReaderConfig step;
    public Object result;
    public final ConnectionHandle owner2;
    public int label;
    public ConnectionHandle owner;
    public y3.SQLiteTransactionType request;

    public FlowContinuation(ConnectionHandle owner2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return owner2.e(null, this);
    }
}
