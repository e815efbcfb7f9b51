/*
 * Suspension record for DelayedEmitter.emit that holds the label and the last result. step stores
 * the resumed value, sets the top bit of label and calls emit again, passing itself so the emitter
 * can continue.
 */
package app.media2;

import kotlin.coroutines.Continuation;
import steps.ContinuationBase;

public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final DelayedEmitter owner;

    public EmitContinuation(DelayedEmitter delayedEmitter, Continuation resumeTarget) {
        super(resumeTarget);
        this.owner = delayedEmitter;
    }

    @Override // steps.ContinuationBase
    public final Object step(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
