/*
 * Resume state for ComponentHolder.readAsset. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and re-enters readAsset with null arguments and this object as the
 * continuation.
 */
package app.fetch.errors;

import continuations.ContinuationBase;
import app.holder.ComponentHolder;

public final class ReadAssetContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ComponentHolder holder;

    public ReadAssetContinuation(ComponentHolder componentHolder, ContinuationBase completion) {
        super(completion);
        this.holder = componentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.readAsset(null, null, this);
    }
}
