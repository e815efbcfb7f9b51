package app.media2

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The reader plugin's shared hub: the reader's state and its last failure, kept as flows that the
 * plugin's event channel hands on to Flutter.
 */
object ReaderRegistry {
    @JvmField
    val instance: ReaderRegistry = this

    /** The reader's state, such as "error"; null before any is set. */
    @JvmField
    val state = MutableStateFlow<String?>(null)

    /** The last failure sent: message, code and details. */
    @JvmField
    val error = MutableStateFlow<Triple<String, String, Any?>?>(null)

    @JvmStatic
    fun setState(value: String) {
        state.value = value
    }

    @JvmStatic
    fun sendError(message: String, code: String, details: Any?) {
        Log.e("ReadiumReader", "$code: $message")
        error.value = Triple(message, code, details)
    }
}
