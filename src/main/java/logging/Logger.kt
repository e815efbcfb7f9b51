package logging

import android.util.Log

/** Logs a warning with the value it is about. */
object Logger {
    @JvmStatic
    fun warn(message: String, value: Any?) {
        Log.w("Logger", message + value)
    }
}
