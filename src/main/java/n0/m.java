package n0;

import kotlin.jvm.functions.Function2;

/** A suspending predicate of a value; the second argument is the caller's continuation. */
public interface m extends Function2<Object, Object, Object> {
}
