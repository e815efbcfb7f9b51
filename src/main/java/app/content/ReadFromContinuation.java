package app.content;

import kotlin.coroutines.Continuation;

import ib.ContinuationBase;

// Continuation state for ContentUriSource.readFrom.
public final class ReadFromContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final ContentUriSource owner;
    public Object pendingA;
    public Object pendingB;

    public ReadFromContinuation(ContentUriSource contentUriSource, Continuation continuation) {
        super(continuation);
        this.owner = contentUriSource;
    }

    @Override
    public final Object resume(Object obj) {
        // Stores the resumed value, then sets the sign bit of state while keeping its lower bits.
        // readFrom is then re-entered with this object and the arguments 0L and null.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.readFrom(0L, null, this);
    }
}
