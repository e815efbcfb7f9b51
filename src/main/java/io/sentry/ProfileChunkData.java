package io.sentry;

/** What a stopped profiler hands on: profiler id, chunk id, measurements, trace file, timestamp, platform and sampled data. */
public final class ProfileChunkData {
    public final Object profilerId;
    public final Object chunkId;
    public final Object measurements;
    public final Object traceFile;
    public final Object timestamp;
    public final Object platform;
    public final Object sampled;

    public ProfileChunkData(Object profilerId, Object chunkId, Object measurements, Object traceFile, Object timestamp, Object platform,
            Object sampled) {
        this.profilerId = profilerId;
        this.chunkId = chunkId;
        this.measurements = measurements;
        this.traceFile = traceFile;
        this.timestamp = timestamp;
        this.platform = platform;
        this.sampled = sampled;
    }
}
