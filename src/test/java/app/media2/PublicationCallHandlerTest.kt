/*
 * Checks how runPublicationCall turns the outcome of a suspend block into a single reply on a
 * Flutter MethodChannel.Result. A Recorder keeps each reply as a list, tag first and then the
 * arguments. Five calls cover a plain value, Unit, a publication error, NotImplementedError and
 * any other exception.
 */
package app.media2

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublicationCallHandlerTest {
    /**
     * The enum constant's name becomes the error code sent to Dart.
     */
    private enum class Code { NotFound }

    private class Recorder : MethodChannel.Result {
        val replies = mutableListOf<List<Any?>>()

        /**
         * Each reply is kept as a list, tag first, so one equality check compares the whole reply.
         */
        override fun success(result: Any?) {
            replies += listOf("success", result)
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            replies += listOf("error", errorCode, errorMessage, errorDetails)
        }

        override fun notImplemented() {
            replies += listOf("notImplemented")
        }
    }

    @Test
    fun repliesWithTheValueThePublicationErrorNotImplementedOrTheException() = runBlocking {
        val result = Recorder()
        result.runPublicationCall("a") { yg.Success(42) }
        result.runPublicationCall("b") { yg.Success(Unit) }
        result.runPublicationCall("c") { yg.Failure(PublicationError(Code.NotFound, "no such book", "id 7")) }
        result.runPublicationCall("d") { throw NotImplementedError() }
        result.runPublicationCall("e") { throw IllegalStateException("broken") }
        assertEquals(listOf("success", 42), result.replies[0])
        // A Unit value is sent as null.
        assertEquals(listOf("success", null), result.replies[1])
        // The error's code name, message and details fill the three error arguments in that order.
        assertEquals(listOf("error", "NotFound", "no such book", "id 7"), result.replies[2])
        assertEquals(listOf("notImplemented"), result.replies[3])
        // Any other exception is reported as an error whose code is the exception class's
        // toString.
        assertEquals("class java.lang.IllegalStateException", result.replies[4][1])
        // The details text includes the exception's message.
        assertTrue((result.replies[4][3] as String).contains("broken"))
    }
}
