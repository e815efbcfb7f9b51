package td;

/** Computes values lazily, one at a time under its lock. */
public final class LockBasedStorageManager {
    public final Object lock = new Object();

    /** A value computed with [initializer] on first use. */
    public LockBasedLazyValue createLazyValue(kotlin.jvm.functions.Function0 initializer) {
        return new LockBasedLazyValue(this, initializer);
    }
}
