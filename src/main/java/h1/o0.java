package h1;

/** Number helpers. */
public final class o0 {
    /** The device's API level. */
    public static final int a = android.os.Build.VERSION.SDK_INT;

    private o0() {
    }

    /** numerator / denominator, rounded up. */
    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** The time in milliseconds since the epoch that an xs:dateTime text gives. */
    public static long V(String value) throws androidx.media3.common.ParserException {
        return androidx.media3.common.util.Util.parseXsDateTime(value);
    }

    /** Microseconds as milliseconds; an unset (-9223372036854775807) or end (Long.MIN_VALUE) time stays as it is. */
    public static long h0(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** The wall-clock time now in ms, from elapsed real time plus its offset when the offset is set. */
    public static long E(long elapsedRealtimeEpochOffsetMs) {
        return elapsedRealtimeEpochOffsetMs == -9223372036854775807L
                ? System.currentTimeMillis()
                : android.os.SystemClock.elapsedRealtime() + elapsedRealtimeEpochOffsetMs;
    }
}
