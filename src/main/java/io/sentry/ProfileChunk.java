package io.sentry;

/** A piece of a continuous profile, sent on its own. B is the sampled profile data. */
public final class ProfileChunk {
    public final Object profilerId;
    public final Object chunkId;
    public final Object traceFile;
    public final Object measurements;
    public final Object timestamp;
    public final Object platform;
    public final SentryOptions options;
    public Object B;

    public ProfileChunk(Object profilerId, Object chunkId, Object traceFile, Object measurements, Object timestamp,
            Object platform, SentryOptions options) {
        this.profilerId = profilerId;
        this.chunkId = chunkId;
        this.traceFile = traceFile;
        this.measurements = measurements;
        this.timestamp = timestamp;
        this.platform = platform;
        this.options = options;
    }
}
