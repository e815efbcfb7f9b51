package xh

import android.util.Log

/** The log of failures that are let pass: [t] records that a container could not be closed. */
class z_2 {
    companion object {
        @JvmStatic
        fun t() {
            Log.w("ReadiumReader", "Failed to close the container")
        }
    }
}
