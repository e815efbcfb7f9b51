package io.sentry;

/** A token with nothing to end. */
public final class NoOpLifecycleToken implements ISentryLifecycleToken {
    public static final NoOpLifecycleToken INSTANCE = new NoOpLifecycleToken();

    private NoOpLifecycleToken() {
    }

    @Override
    public void close() {
    }
}
