/*
 * Holds a second suspension state for MappingCollector.emit. Resuming saves the result, flags
 * label with its sign bit and re-enters emit with a null value, passing this object along.
 */
package app.reader2;

import continuations.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class TtsFlowSubscription extends ContinuationBase {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public TtsFlowSubscription(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Without this flag, the re-entry would look like a fresh emit call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
