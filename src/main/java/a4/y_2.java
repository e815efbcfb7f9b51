package a4;

import kotlin.jvm.functions.Function2;

/** A suspending function of a value; the second argument is the caller's continuation. */
public interface y_2 extends Function2<Object, Object, Object> {
}
