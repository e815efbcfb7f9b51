package c5;

import android.util.Log;

/** The background-work logger; a is the lowest level logged (Log.DEBUG is 3). */
public class v_2 {
    private static v_2 instance;

    public final int a;

    public v_2(int minimumLevel) {
        this.a = minimumLevel;
    }

    /** The shared logger. */
    public static synchronized v_2 d() {
        if (instance == null) {
            instance = new v_2(Log.INFO);
        }
        return instance;
    }

    /** Logs message at debug level. */
    public void a(String tag, String message) {
        if (a <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
