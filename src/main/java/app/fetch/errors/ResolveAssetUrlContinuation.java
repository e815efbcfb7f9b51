/*
 * Resume state for ComponentHolder.resolveAssetUrl. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and re-enters resolveAssetUrl with null arguments and
 * itself. fetchedResource is a public slot that nothing here writes.
 */
package app.fetch.errors;

import continuations.ContinuationBase;
import app.holder.ComponentHolder;
import resource.FetchedResource;

public final class ResolveAssetUrlContinuation extends ContinuationBase {
    public FetchedResource fetchedResource;
    public Object result;
    public int label;
    public final ComponentHolder holder;

    public ResolveAssetUrlContinuation(ComponentHolder componentHolder, ContinuationBase completion) {
        super(completion);
        this.holder = componentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.resolveAssetUrl(null, null, this);
    }
}
