package io.sentry;

import io.sentry.protocol.SentryId;

/** What a trace hands on to outgoing requests: its trace id [a] and baggage [e]. */
public final class PropagationContext {
    public final SentryId a;
    public final Baggage e;

    public PropagationContext() {
        this(new SentryId(), new Baggage());
    }

    public PropagationContext(SentryId traceId, Baggage baggage) {
        this.a = traceId;
        this.e = baggage;
    }
}
