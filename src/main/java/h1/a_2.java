package h1;

import android.util.Log;

/** media3's log: c writes an error with its throwable, n a warning. */
public final class a_2 {
    private a_2() {
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void n(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void m(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
