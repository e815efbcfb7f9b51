package n0;

import kotlin.jvm.functions.Function2;

/** A suspending action on a collector; the second argument is the caller's continuation. */
public interface l_2 extends Function2<Object, Object, Object> {
}
