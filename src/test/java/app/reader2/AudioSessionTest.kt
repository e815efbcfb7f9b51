package app.reader2

import app.media2.ReaderRegistry
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Container
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.Resource
import org.readium.r2.shared.util.Url
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AudioSessionTest {
    /** One second of silent 8 kHz 16-bit mono PCM in a WAV file. */
    private val silence: ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + 16000).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(16000).array() + ByteArray(16000)

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The player's own thread waits on the clock, which moves only as the main looper idles.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    @Test
    fun playsTheAudiobookFromItsContainerAndPauses() {
        val readingOrder = listOf("a.wav", "b.wav").map { Link(Href(Url(it)), duration = 1.0) }
        val container = Container { href -> if (href.endsWith(".wav")) Resource { Result.success(silence) } else null }
        val session = AudioSession(RuntimeEnvironment.getApplication(), Publication(Manifest(readingOrder = readingOrder), container), null)

        val started = GlobalScope.launch(Dispatchers.Main) {
            suspendCoroutineUninterceptedOrReturn<Any?> { AudioSession.resume(session, it) }
        }
        idleUntil { started.isCompleted && ReaderRegistry.playbackState.value == PlaybackState2.Playing }
        assertEquals(PlaybackState2.Playing, ReaderRegistry.playbackState.value)
        assertEquals("a.wav", ReaderRegistry.locatorFlow.value?.r.toString())

        GlobalScope.launch(Dispatchers.Main) { AudioPlaybackAction(session, null, 0).invoke(this, null) }
        idleUntil { ReaderRegistry.playbackState.value == PlaybackState2.Paused }
        assertEquals(PlaybackState2.Paused, ReaderRegistry.playbackState.value)
    }
}
