package io.sentry;

/** A token with nothing to end. */
public final class i1_2 implements ISentryLifecycleToken {
    public static final i1_2 r = new i1_2();

    private i1_2() {
    }

    @Override
    public void close() {
    }
}
