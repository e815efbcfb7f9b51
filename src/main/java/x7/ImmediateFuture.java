package x7;

/** A future already complete with its value; NULL is one whose value is null. */
public final class ImmediateFuture<V> extends q_2<V> implements b0<V> {
    public static final ImmediateFuture NULL = new ImmediateFuture(null);

    public ImmediateFuture(V value) {
        set(value);
    }
}
