package h1;

import android.util.Log;

/** media3's log: c writes an error with its throwable. */
public final class a_2 {
    private a_2() {
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
