package io.sentry;

import io.sentry.protocol.SentryId;

/** What a trace hands on to outgoing requests: its trace id and baggage. */
public final class PropagationContext {
    public final SentryId traceId;
    public final Baggage baggage;

    public PropagationContext() {
        this(new SentryId(), new Baggage());
    }

    public PropagationContext(SentryId traceId, Baggage baggage) {
        this.traceId = traceId;
        this.baggage = baggage;
    }
}
