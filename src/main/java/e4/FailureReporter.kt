package e4

import android.util.Log

/** Reports a failure that the caller goes on from: it is logged, not thrown. */
object FailureReporter {
    @JvmStatic
    fun report(message: String) {
        Log.w("FailureReporter", message)
    }
}
