package io.sentry;

/** A transaction that traces an operation by its name. */
public final class SentryTracer implements ITransaction {
    private final String name;

    public SentryTracer(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
