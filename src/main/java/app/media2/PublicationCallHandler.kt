/*
 * Runs a suspending publication task and turns its outcome into a reply on a Flutter
 * method-channel result. A success value is returned, a failure's PublicationError is logged and
 * reported by code name, and other exceptions are logged and reported with their class, text and
 * stack trace.
 */
@file:JvmName("PublicationCallHandler")

package app.media2

import android.util.Log
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.CancellationException

suspend fun MethodChannel.Result.runPublicationCall(
    methodName: String,
    task: suspend () -> yg.Try,
) {
    try {
        when (val result = task()) {
            is yg.Success -> {
                val value = result.value
                // A Unit result is reported to Flutter as null
                success(if (value is Unit) null else value)
            }
            is yg.Failure -> reportPublicationError(methodName, result.error as PublicationError)
        }
    } catch (cause: CancellationException) {
        // Cancellation is rethrown so the coroutine actually stops instead of being reported to
        // Flutter as a channel error.
        throw cause
    } catch (e: NotImplementedError) {
        notImplemented()
    } catch (e: Exception) {
        Log.e("PublicationChannel", "Exception: $e")
        error(e::class.java.toString(), e.toString(), e.stackTraceToString())
    }
}

fun MethodChannel.Result.reportPublicationError(method: String, error: PublicationError) {
    val code = error.code
    Log.e("PublicationChannel", "$method: PublicationError<$code>: ${error.message}, cause=${error.detail()}")
    this.error(code.name, error.message, error.detail()?.toString())
}
