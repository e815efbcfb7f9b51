package io.sentry;

/** The hint of a cached envelope being sent: the flush timeout, the logger, its path and the processed paths. */
public final class SendCachedEnvelopeHint {
    public final long flushTimeoutMillis;
    public final ILogger logger;
    public final String path;
    public final ProcessedPaths processed;

    public SendCachedEnvelopeHint(long flushTimeoutMillis, ILogger logger, String path, ProcessedPaths processed) {
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.logger = logger;
        this.path = path;
        this.processed = processed;
    }
}
