package io.sentry;

/** The hint of a cached envelope being sent: the flush timeout, the logger, its path and the processed paths. */
public final class s_2 {
    public final long flushTimeoutMillis;
    public final ILogger logger;
    public final String path;
    public final a4_2 processed;

    public s_2(long flushTimeoutMillis, ILogger logger, String path, a4_2 processed) {
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.logger = logger;
        this.path = path;
        this.processed = processed;
    }
}
