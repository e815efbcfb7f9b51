package c5;

import android.util.Log;

/** The background-work logger; minimumLevel is the lowest level logged (Log.DEBUG is 3). */
public class Logger {
    private static Logger instance;

    public final int minimumLevel;

    public Logger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    /** The shared logger. */
    public static synchronized Logger get() {
        if (instance == null) {
            instance = new Logger(Log.INFO);
        }
        return instance;
    }

    /** Logs message at debug level. */
    public void debug(String tag, String message) {
        if (minimumLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
