package app.archive

import android.util.Log

/** The log of failures that are let pass: [logFailure] records a failure, [logFailureWithDetails] one with its details. */
open class FailureLog {
    companion object {
        @JvmStatic
        fun logFailure() {
            Log.w("ReadiumReader", "A failure was let pass")
        }

        @JvmStatic
        fun logFailureWithDetails(args: Array<Any?>) {
            Log.w("ReadiumReader", "A failure was let pass: " + args.contentToString())
        }
    }
}
