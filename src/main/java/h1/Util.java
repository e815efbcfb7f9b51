package h1;

/** Number helpers. */
public final class Util {
    /** The device's API level. */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    private Util() {
    }

    /** numerator / denominator, rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** The time in milliseconds since the epoch that an xs:dateTime text gives. */
    public static long parseXsDateTime(String value) throws androidx.media3.common.ParserException {
        return androidx.media3.common.util.Util.parseXsDateTime(value);
    }

    /** Microseconds as milliseconds; an unset (C.TIME_UNSET) or end (Long.MIN_VALUE) time stays as it is. */
    public static long usToMs(long timeUs) {
        return timeUs == androidx.media3.common.C.TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** The wall-clock time now in ms, from elapsed real time plus its offset when the offset is set. */
    public static long getNowUnixTimeMs(long elapsedRealtimeEpochOffsetMs) {
        return elapsedRealtimeEpochOffsetMs == androidx.media3.common.C.TIME_UNSET
                ? System.currentTimeMillis()
                : android.os.SystemClock.elapsedRealtime() + elapsedRealtimeEpochOffsetMs;
    }
}
