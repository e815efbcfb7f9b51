/*
 * Cold flow whose collection depends on kind. Kind 0 and any kind other than 1 collect source
 * through a DecorationStyleMapper that wraps the collector. Kind 1 combines source with the flow
 * held in first, using second to build the transform. first and second are cast inside b, so their
 * types must match kind, and a mismatch only fails when the flow is collected. Each branch returns
 * COROUTINE_SUSPENDED when the inner call suspends and Unit otherwise.
 */
package app.bridge;


public final class CollectingFlow implements me.ColdFlow {
    public final int kind;

    public CollectingFlow(me.ColdFlow source, Object first, Object second, int kind) {
        this.kind = kind;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    public final me.ColdFlow source;
    public final Object first;
    public final Object second;

    @Override
    public final Object b(me.Collector collector, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        Object unit = kotlin.Unit.INSTANCE;
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object second = this.second;
        Object first = this.first;
        me.ColdFlow source = this.source;
        switch (kind) {
            case 0:
                {
                    Object outcome = source.b(new DecorationStyleMapper(collector, (y3.q_2) first, (k5.r_2) second, 0), continuation);
                    // The inner call's own result is dropped, and only the suspension marker is
                    // passed on so the caller knows to wait.
                    return outcome == suspended ? outcome : unit;
                }
            case 1:
                {
                    me.ColdFlow[] sources = {source, (me.ColdFlow) first};
                    me.TransformEmitLambda lambda = new me.TransformEmitLambda((ng.a_2) second, null);
                    Object outcome = ne.c_2.a(continuation, me.ArrayFactories.noArray, collector, lambda, sources);
                    return outcome == suspended ? outcome : unit;
                }
            default:
                {
                    // Mode 4 mapper, with first cast to a preferences key and second to xa.x_2.
                    Object outcome = source.b(new DecorationStyleMapper(collector, (androidx.datastore.preferences.core.Preferences.Key) first, (xa.x_2) second, 4), continuation);
                    return outcome == suspended ? outcome : unit;
                }
        }
    }
}
