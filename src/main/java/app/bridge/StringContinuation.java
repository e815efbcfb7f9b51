/*
 * Holds the suspended state of a ConnectionHandle method and keeps its state number in step
 * instead of a label field. resume records the value, sets the sign bit of step, so 2 becomes
 * 0x80000002, and calls owner2.b(null, null, this).
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class StringContinuation extends ib.ContinuationBase {
    public int step;
    public Object result;
    public final ConnectionHandle owner2;
    public ConnectionHandle owner;
    public Function1 transform;
    public String text;
    public ReaderConfig step2;

    public StringContinuation(ConnectionHandle owner2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.step |= 0x80000000;
        return owner2.b(null, null, this);
    }
}
