package app.archive

import android.util.Log

/**
 * Notes a content provider lookup that failed and was passed over.
 */
object ProviderFallback {
    @JvmStatic
    fun reportFailure() {
        Log.w("ProviderFallback", "Content provider query failed; going on without it.")
    }
}
