/*
 * Adapts MutableState to a kotlinx MutableStateFlow made from the initial value; every read and
 * write goes straight to that flow.
 */
package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A watched value over kotlinx's MutableStateFlow. */
public final class StateFlow implements MutableState {
    public final MutableStateFlow<Object> flow;

    public StateFlow(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        flow.setValue(value);
    }
}
