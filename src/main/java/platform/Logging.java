package platform;

import android.util.Log;

/** Writes the runtime helpers' messages to the Android log. */
public final class Logging {
    private Logging() {
    }

    public static void report(String tag, String message) {
        Log.d(tag, message);
    }
}
