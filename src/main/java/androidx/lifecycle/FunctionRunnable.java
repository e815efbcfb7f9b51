package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

/**
 * A task posted to run later; kind 2 runs a function.
 */
public final class FunctionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FunctionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Function0) target).invoke();
    }
}
