package app.analytics;

/** Where and when an analytics event happened: the time and the playlist index. */
public final class EventSource {
    public final long realtimeMs;
    public final int windowIndex;

    public EventSource(long realtimeMs, int windowIndex) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
    }
}
