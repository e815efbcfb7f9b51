package io.sentry;

/** The trace context: r the trace id, s the span id. */
public final class x3_2 {
    public final Object r;
    public final SpanId s;

    public x3_2(Object traceId, SpanId spanId) {
        this.r = traceId;
        this.s = spanId;
    }

    /** A span id; a gives it as text. */
    public interface SpanId {
        String a();
    }
}
