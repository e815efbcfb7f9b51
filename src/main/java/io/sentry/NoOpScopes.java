/*
 * A single shared instance whose methods do nothing.
 */
package io.sentry;

/** Scopes that hold nothing and capture nothing. */
public final class NoOpScopes implements IScopes {
    public static final NoOpScopes INSTANCE = new NoOpScopes();

    private NoOpScopes() {
    }

    @Override
    public io.sentry.transport.RateLimiter getRateLimiter() {
        // Callers get null here, meaning there is no rate limiter.
        return null;
    }

    @Override
    public void captureProfileChunk(ProfileChunk chunk) {
    }
}
