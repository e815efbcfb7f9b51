package x7;

/** A future that its owner completes (k with a value, l with a failure). */
public final class SettableFuture<V> extends q_2<V> implements b0<V> {
}
