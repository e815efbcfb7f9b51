package he;

/** Durations from numbers. */
public final class f_2 {
    private f_2() {
    }

    /** The given seconds in whole milliseconds, rounded. */
    public static long n(double seconds) {
        return Math.round(seconds * 1000);
    }
}
