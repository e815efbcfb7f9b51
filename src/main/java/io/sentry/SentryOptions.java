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

    /** Where events go; null sends none. */
    private String dsn;

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }
}
