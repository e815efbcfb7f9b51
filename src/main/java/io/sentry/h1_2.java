package io.sentry;

/** Scopes that hold nothing and capture nothing. */
public final class h1_2 implements IScopes {
    public static final h1_2 b = new h1_2();

    private h1_2() {
    }

    @Override
    public io.sentry.transport.RateLimiter getRateLimiter() {
        return null;
    }

    @Override
    public void captureProfileChunk(ProfileChunk chunk) {
    }
}
