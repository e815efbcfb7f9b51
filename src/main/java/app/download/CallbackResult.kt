package app.download

import android.util.Log
import coroutines.TransferSink
import io.flutter.plugin.common.MethodChannel

/** The Dart side's answer to a downloader callback: a value goes to [sink]; an error or no handler gives null. */
class CallbackResult(private val sink: TransferSink) : MethodChannel.Result {
    override fun success(result: Any?) {
        sink.complete(result)
    }

    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        Log.i("Callbacks", "Flutter callback error: $errorCode: $errorMessage")
        sink.complete(null)
    }

    override fun notImplemented() {
        Log.i("Callbacks", "Flutter method not implemented")
        sink.complete(null)
    }
}
