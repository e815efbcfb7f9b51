package x7;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed by its subclass; Guava's AbstractFuture does the work. k completes it with a value, l with a failure. */
public abstract class q_2<V> extends AbstractFuture<V> {
    public boolean k(V value) {
        return set(value);
    }

    public boolean l(Throwable failure) {
        return setException(failure);
    }
}
