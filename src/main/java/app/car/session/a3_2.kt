package app.car.session

import android.util.Log

/** The reader's log of failures: [b] logs a message with the error that caused it. */
object a3_2 {
    @JvmStatic
    fun b(message: String, error: Any?) {
        Log.e("ReadiumReader", message + error)
    }
}
