/*
 * Resume state for ComponentHolder.resolveAsset. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and re-enters resolveAsset with null arguments and itself. link and
 * fetchedResource are public slots that nothing here writes.
 */
package app.fetch.errors;

import continuations.ContinuationBase;
import app.holder.ComponentHolder;
import resource.FetchedResource;
import app.sources.ContentSource;

public final class ResolveAssetContinuation extends ContinuationBase {
    public ContentSource link;
    public FetchedResource fetchedResource;
    public Object result;
    public int label;
    public final ComponentHolder holder;

    public ResolveAssetContinuation(ComponentHolder componentHolder, ContinuationBase completion) {
        super(completion);
        this.holder = componentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.resolveAsset(null, null, this);
    }
}
