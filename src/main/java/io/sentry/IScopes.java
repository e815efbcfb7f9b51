package io.sentry;

/** The scopes that events are captured with. */
public interface IScopes {
    /** The limits on sending events, or null when there are none. */
    io.sentry.transport.RateLimiter getRateLimiter();

    /** Sends a profile chunk. */
    void captureProfileChunk(ProfileChunk chunk);

    /** The options the scopes were made with. */
    default SentryOptions getOptions() {
        return Sentry.options;
    }
}
