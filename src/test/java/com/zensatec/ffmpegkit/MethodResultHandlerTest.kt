/*
 * Checks that FFmpegKitFlutterMethodResultHandler.errorAsync, called from a worker thread,
 * delivers the error to the MethodChannel.Result on the main looper. The code, message and details
 * must arrive unchanged.
 */
package com.zensatec.ffmpegkit

import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MethodResultHandlerTest {
    @Test
    fun aSessionErrorIsAnsweredOnTheMainThread() {
        val answers = mutableListOf<List<Any?>>()
        // Each callback records what it received; error also records whether it ran on the main
        // looper.
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) {
                answers += listOf("success", result)
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                answers += listOf(errorCode, errorMessage, errorDetails, Looper.myLooper() == Looper.getMainLooper())
            }

            override fun notImplemented() {
                answers += listOf("notImplemented")
            }
        }

        val worker = Thread { FFmpegKitFlutterMethodResultHandler().errorAsync(result, "SESSION_NOT_FOUND", "Session not found.", 7L) }
        worker.start()
        // join makes sure errorAsync has returned before the main looper runs what it posted.
        worker.join()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one answer, whose final true shows it ran on the main thread.
        assertEquals(listOf(listOf("SESSION_NOT_FOUND", "Session not found.", 7L, true)), answers)
    }
}
