/*
 * Maps function and property entries to callables, one method for each kind of entry.
 */
package reflection;

import runtime.CallableFunction;
import runtime.CallableProperty;

/** Turns named references into callables. */
public interface ReferenceFactory {
    CallableFunction function(FunctionReferenceEntry reference);

    CallableProperty property(PropertyReferenceEntry reference);
}
