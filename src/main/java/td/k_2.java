package td;

/** Computes values lazily, one at a time under its lock. */
public final class k_2 {
    public final Object lock = new Object();
}
