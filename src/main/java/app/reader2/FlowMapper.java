/*
 * Wraps a source flow so that each collection passes through a MappingCollector built around the
 * downstream collector. Variant 0 builds that collector in mode 0, and any other variant builds it
 * in mode 3. collect returns the suspend marker while the source is suspended and Unit once it
 * completes.
 */
package app.reader2;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowMapper implements Flow {
    public final int variant;
    public final Flow flow;

    public FlowMapper(Flow source, int variant) {
        this.variant = variant;
        this.flow = source;
    }

    @Override // coroutine.impl.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int variant = this.variant;
        Flow source = this.flow;
        switch (variant) {
            case 0:
                Object collected = source.collect(new MappingCollector(collector, 0), continuation);
                // The suspend marker is passed up unchanged so that the caller can be resumed
                // later. Any other completion value is replaced by Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            default:
                Object collected2 = source.collect(new MappingCollector(collector, 3), continuation);
                return collected2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected2 : Unit.INSTANCE;
        }
    }
}
