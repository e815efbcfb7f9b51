package td;

/** Computes values lazily, one at a time under its lock. */
public final class k_2 {
    public final Object lock = new Object();

    /** A value computed with [initializer] on first use. */
    public h_2 c(kotlin.jvm.functions.Function0 initializer) {
        return new h_2(this, initializer);
    }
}
