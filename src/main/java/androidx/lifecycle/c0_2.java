package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

/**
 * A task posted to run later; kind 2 runs a function.
 */
public final class c0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public c0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Function0) target).invoke();
    }
}
