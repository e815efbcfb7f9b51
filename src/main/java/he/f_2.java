package he;

/** Durations from numbers. */
public final class f_2 {
    private f_2() {
    }

    /** The given seconds in whole milliseconds, rounded. */
    public static long n(double seconds) {
        return Math.round(seconds * 1000);
    }

    /** The moment epochSeconds after 1970-01-01T00:00Z plus nanos, with the nanoseconds carried into whole seconds. */
    public static d_2 h(long epochSeconds, long nanos) {
        return new d_2(epochSeconds + Math.floorDiv(nanos, 1_000_000_000L), (int) Math.floorMod(nanos, 1_000_000_000L));
    }
}
