package io.sentry;

/** A point in time; nanoTimestamp gives it in nanoseconds. */
public abstract class SentryDate implements Comparable<SentryDate> {

    public abstract long nanoTimestamp();

    @Override
    public int compareTo(SentryDate other) {
        return Long.compare(nanoTimestamp(), other.nanoTimestamp());
    }
}
