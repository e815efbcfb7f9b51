package x7;

/** A future already complete with its value; s completes with none. */
public final class y_2<V> extends q_2<V> implements b0<V> {
    public static final y_2 s = new y_2(null);

    public y_2(V value) {
        set(value);
    }
}
