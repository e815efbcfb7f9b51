package app.archive

import android.util.Log

/** The log of failures that are let pass: [t] records a failure, [u] one with its details. */
open class z_2 {
    companion object {
        @JvmStatic
        fun t() {
            Log.w("ReadiumReader", "A failure was let pass")
        }

        @JvmStatic
        fun u(args: Array<Any?>) {
            Log.w("ReadiumReader", "A failure was let pass: " + args.contentToString())
        }
    }
}
