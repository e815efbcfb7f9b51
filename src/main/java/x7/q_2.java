package x7;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed by its subclass; Guava's AbstractFuture does the work. */
public abstract class q_2<V> extends AbstractFuture<V> {
}
