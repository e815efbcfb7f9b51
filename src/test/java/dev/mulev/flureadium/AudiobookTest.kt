package dev.mulev.flureadium

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import androidx.media3.session.MediaController
import app.media2.ReaderRegistry
import app.reader2.PlaybackState2
import example.DartSide
import io.flutter.plugin.common.MethodChannel
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Container
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.Resource
import org.readium.r2.shared.util.Url
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AudiobookTest {
    /** A minute of silent 8 kHz 16-bit mono PCM in a WAV file: long enough not to end while a slow machine waits. */
    private val silence: ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + 960000).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(960000).array() + ByteArray(960000)

    private val dart = DartSide()

    /** Calls [method] on the publication channel and idles until [done] after the reply. */
    private fun call(method: String, arguments: Any? = null, done: () -> Boolean = { true }): DartSide.Reply? {
        var reply: DartSide.Reply? = null
        MethodChannel(dart.activity.flutterEngine.dartExecutor, FlureadiumPlugin.CHANNEL).invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = DartSide.Reply("value", result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = DartSide.Reply("error", null, errorCode, errorMessage) }
            override fun notImplemented() { reply = DartSide.Reply("notImplemented") }
        })
        val deadline = System.currentTimeMillis() + 30000
        while ((reply == null || !done()) && System.currentTimeMillis() < deadline) {
            // The player's own thread waits on the clock, which moves only as the main looper idles.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        return reply
    }

    @Test
    fun playsPausesAndStopsAnAudiobookFromItsContainer() {
        val readingOrder = listOf("a.wav", "b.wav").map { Link(Href(Url(it)), duration = 60.0) }
        val container = Container { href -> if (href.endsWith(".wav")) Resource { Result.success(silence) } else null }
        val app = dart.activity.application
        // The plugin binds to the media service, here one built by Robolectric.
        // Destroyed at the end: media3 keeps each session under its id until released.
        val started = Robolectric.buildService(PluginMediaService::class.java).create()
        val service = started.get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, PluginMediaService::class.java),
            ComponentName(app, PluginMediaService::class.java), service.binder.value as IBinder)
        ReaderRegistry.publication = Publication(Manifest(readingOrder = readingOrder), container)

        val states = dart.listen(FlureadiumPlugin.PLAYBACK_CHANNEL)
        val positions = dart.listen(FlureadiumPlugin.LOCATOR_CHANNEL)
        // A media controller of the service's session, connected while it has no book.
        val connecting = MediaController.Builder(app, service.librarySession!!.token).buildAsync()
        while (!connecting.isDone) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val controller = connecting.get()
        assertEquals(DartSide.Reply("value", null), call("audioEnable", mapOf("speed" to 1.5)) { ReaderRegistry.playbackState.value == PlaybackState2.Playing })
        assertEquals(PlaybackState2.Playing, ReaderRegistry.playbackState.value)
        assertEquals("a.wav", ReaderRegistry.locatorFlow.value?.r.toString())
        assertEquals(1.5, ReaderRegistry.audio!!.player!!.s.e.value.speed, 0.0)
        // The media controller sees the audiobook's items playing (its update is waited for without moving the clock).
        val seen = System.currentTimeMillis() + 30000
        while (controller.mediaItemCount != 2 && System.currentTimeMillis() < seen) ShadowLooper.idleMainLooper()
        assertEquals(2, controller.mediaItemCount)
        assertTrue(controller.playWhenReady)

        // The paused state reaches Dart on the event channel.
        call("audioPause") { states.lastOrNull() == "Paused" && !controller.playWhenReady }
        assertEquals(PlaybackState2.Paused, ReaderRegistry.playbackState.value)
        assertEquals("Paused", states.last())
        assertFalse(controller.playWhenReady)
        // The audiobook's position reached Dart on the locator channel.
        assertEquals("a.wav", org.json.JSONObject(positions.filterIsInstance<String>().last()).getString("href"))

        assertEquals(DartSide.Reply("value", null), call("audioStop"))
        assertNull(ReaderRegistry.audio)
        assertSame(service.browsePlayer, service.librarySession!!.player)
        // Preferences need a playing audiobook.
        assertEquals("error", call("audioSetPreferences", mapOf("volume" to 0.5))?.kind)
        started.destroy()
    }
}
