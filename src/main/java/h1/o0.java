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
}
