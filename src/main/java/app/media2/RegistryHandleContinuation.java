/*
 * Holds the state of a suspended ReaderRegistry.handle call, and step resumes it by saving the
 * value it gets in result and calling handle again with this object as its continuation.
 */
package app.media2;

import steps.ContinuationBase;

public final class RegistryHandleContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ReaderRegistry owner;

    public RegistryHandleContinuation(ReaderRegistry readerRegistry, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = readerRegistry;
    }

    @Override // steps.ContinuationBase
    public final Object step(Object obj) throws Exception {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label keep the value they had.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
