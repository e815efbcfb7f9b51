package io.sentry;

/** A point in time; e gives it in nanoseconds. */
public abstract class o2_2 implements Comparable<o2_2> {

    public abstract long e();

    @Override
    public int compareTo(o2_2 other) {
        return Long.compare(e(), other.e());
    }
}
