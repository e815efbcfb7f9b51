package logging

import android.util.Log

/**
 * Logs failures that are passed over.
 */
object Logs {
    @JvmStatic
    fun reportFailure() {
        Log.w("Logs", "An operation failed and was passed over.")
    }
}
