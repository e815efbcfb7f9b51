package p;

/** A future that its owner completes: m with a value, l with a failure. */
public final class p_2<V> extends x7.q_2<V> implements x7.b0<V> {
    public boolean m(V value) {
        return set(value);
    }

    public boolean l(Throwable failure) {
        return setException(failure);
    }
}
