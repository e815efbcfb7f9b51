package app.car.session

import android.util.Log

/** The reader's log of failures: [logError] logs a message with the error that caused it. */
object ReaderLog {
    @JvmStatic
    fun logError(message: String, error: Any?) {
        Log.e("ReadiumReader", message + error)
    }
}
