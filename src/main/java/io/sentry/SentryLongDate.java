package io.sentry;

public final class SentryLongDate extends SentryDate {
    public final long nanos;

    @Override
    public final long nanoTimestamp() {
        return this.nanos;
    }

    /**
     * The value is fixed at construction and nanoTimestamp always returns it.
     */
    public SentryLongDate(long value) {
        this.nanos = value;
    }
}
