package io.sentry;

/** The trace context: the trace id and the span id. */
public final class SpanContext {
    public final Object traceId;
    public final SpanId spanId;

    public SpanContext(Object traceId, SpanId spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }

    /** A span id; a gives it as text. */
    public interface SpanId {
        String a();
    }
}
