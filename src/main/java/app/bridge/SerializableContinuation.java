/*
 * Holds the suspended state of a ConnectionHandle method. resume records the value, sets the sign
 * bit of label and calls owner.g(null, null, this). step, first and value keep their data across
 * the suspension.
 */
package app.bridge;

import java.io.Serializable;

public final class SerializableContinuation extends ib.ContinuationBase {
    public int step;
    public Object result;
    public final ConnectionHandle owner;
    public int label;
    public Object first;
    public Serializable value;

    public SerializableContinuation(ConnectionHandle owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return owner.g(null, null, this);
    }
}
