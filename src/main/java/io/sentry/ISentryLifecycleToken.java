package io.sentry;

/** Closing the token ends what it was handed out for. */
public interface ISentryLifecycleToken extends AutoCloseable {
    @Override
    void close();
}
