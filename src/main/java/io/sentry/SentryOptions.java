package io.sentry;

/** The SDK's settings: its logger and serializer. */
public class SentryOptions {
    private final ILogger logger;
    private final ISerializer serializer;

    public SentryOptions(ILogger logger, ISerializer serializer) {
        this.logger = logger;
        this.serializer = serializer;
    }

    public ILogger getLogger() {
        return logger;
    }

    public ISerializer getSerializer() {
        return serializer;
    }
}
