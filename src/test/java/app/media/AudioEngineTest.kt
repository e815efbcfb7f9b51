/*
 * Checks that SyncHolder builds an audio engine from a feed of WAV files. It loads silent
 * one-second WAVs and expects per-item durations and the configured seek increment. A feed
 * pointing at a missing file must yield a PlaybackError instead. engineFor starts the load on the
 * main dispatcher. It then drives Robolectric's main looper by hand until the load completes or 30
 * seconds pass, and returns either the load's result or the exception it threw.
 */
package app.media

import androidx.media3.common.MediaMetadata
import org.robolectric.RuntimeEnvironment
import app.messaging.PlaybackError
import app.messaging.ItemMetadata
import app.sync.SyncHolder
import feeds.Feed
import feeds.FeedItem
import feeds.Position
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import loading.LoaderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import render.RenderConfig

@RunWith(RobolectricTestRunner::class)
class AudioEngineTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** One second of silent 8 kHz 16-bit mono PCM in a WAV file. */
    private fun silence(name: String): String {
        // Byte count for one second: 8000 samples per second times 2 bytes per sample times 1
        // channel gives 16000.
        val data = 16000
        // The 44-byte little-endian header has a RIFF size of 36 + data, a 16-byte fmt chunk, PCM
        // format 1, one channel, 8000 Hz, a byte rate of 16000, a block align of 2 and 16 bits per
        // sample.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        val file = folder.newFile(name)
        // Zero samples are silence in signed 16-bit PCM, so the body is simply zero-filled.
        file.writeBytes(header.array() + ByteArray(data))
        return file.toURI().toString()
    }

    private fun engineFor(hrefs: List<String>, start: Int): Any? {
        val items = hrefs.map { FeedItem(it, 1.0) }
        val feed = Feed(Feed.Content(items, Feed.Settings(hrefs.size.toDouble())))
        // Every loader hands back fixed titles: "Book" for the whole feed and "Part n" for item n.
        val loaders = LoaderFactory {
            object : LoaderFactory.Loader {
                override suspend fun loadMain() = ItemMetadata(MediaMetadata.Builder().setTitle("Book").build())
                override suspend fun loadItem(index: Int) = ItemMetadata(MediaMetadata.Builder().setTitle("Part $index").build())
            }
        }
        // The second PlaybackSession duration, 30 seconds, is the value asserted later as the
        // player's seek-forward increment.
        val provider = SyncHolder(
            RuntimeEnvironment.getApplication(), loaders, object : RenderConfig {},
            PlaybackSession(10.seconds, 30.seconds),
        )
        // Runs on Dispatchers.Main so the load happens on the looper idled below; runCatching
        // turns a thrown exception into a failed Result.
        val result = GlobalScope.async(Dispatchers.Main) {
            runCatching { provider.loadPlaylistItems(feed, Position(items[start], "0.5"), PlaybackPreferences()) }
        }
        // Wall-clock limit, so a load that never settles fails the assertion below rather than
        // hanging the test.
        val deadline = System.currentTimeMillis() + 30000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            // The player's own thread waits on the clock, which moves only as the main looper idles.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // A short real sleep lets the player's own thread make progress between looper turns.
            Thread.sleep(5)
        }
        assertTrue("the engine neither got ready nor failed", result.isCompleted)
        // Returns the loaded value, or on failure the Throwable itself, so a test can check either
        // with a type test.
        return result.getCompleted().getOrElse { it }
    }

    @Test
    fun anAudiobookEngineIsReadyAtItsStartingItem() {
        val outcome = engineFor(listOf(silence("a.wav"), silence("b.wav")), 1) as yg.Success
        val engine = outcome.value as AudioEngine
        // Each WAV holds 16000 bytes at 16000 bytes per second, which is one second per item.
        assertEquals(listOf(1.seconds, 1.seconds), engine.player.itemDurations)
        assertEquals(30.seconds, engine.player.seekForwardIncrement)
    }

    @Test
    fun aMissingResourceFailsTheEngine() {
        // The URI names a file in the temporary folder that is never created.
        val outcome = engineFor(listOf(File(folder.root, "gone.wav").toURI().toString()), 0)
        // The outcome's text is the assertion message, so an unexpected result shows up in the
        // test report.
        assertTrue(outcome.toString(), outcome is PlaybackError)
    }
}
