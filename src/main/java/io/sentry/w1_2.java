package io.sentry;

/** What a stopped profiler hands on: profiler id, chunk id, measurements, trace file, timestamp, platform and sampled data. */
public final class w1_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public w1_2(Object profilerId, Object chunkId, Object measurements, Object traceFile, Object timestamp, Object platform,
            Object sampled) {
        this.a = profilerId;
        this.b = chunkId;
        this.c = measurements;
        this.d = traceFile;
        this.e = timestamp;
        this.f = platform;
        this.g = sampled;
    }
}
