package io.sentry;

public final class j3_2 extends o2_2 {
    public final long r;

    @Override
    public final long e() {
        return this.r;
    }

    /**
     * The value is fixed at construction and e always returns it.
     */
    public j3_2(long value) {
        this.r = value;
    }
}
