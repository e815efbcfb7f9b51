package dev.mulev.flureadium

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import androidx.media3.session.MediaController
import app.media2.ReaderRegistry
import app.reader2.PlaybackState2
import example.DartSide
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
    fun opensPlaysSkipsPausesAndStopsAnAudiobookPackage() {
        val manifest = """{"metadata": {"title": "Silence", "language": "en"}, "readingOrder": [
            {"href": "a.wav", "type": "audio/wav", "duration": 60}, {"href": "b.wav", "type": "audio/wav", "duration": 60}]}"""
        val book = File(dart.activity.cacheDir, "silence.audiobook").apply {
            ZipOutputStream(outputStream()).use { zip ->
                listOf("manifest.json" to manifest.toByteArray(), "a.wav" to silence, "b.wav" to silence)
                    .forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
            }
        }
        val app = dart.activity.application
        // The plugin binds to the media service, here one built by Robolectric.
        // Destroyed at the end: media3 keeps each session under its id until released.
        val started = Robolectric.buildService(PluginMediaService::class.java).create()
        val service = started.get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, PluginMediaService::class.java),
            ComponentName(app, PluginMediaService::class.java), service.binder.value as IBinder)
        assertEquals(DartSide.Reply("value", null), call("openPublication", book.path))
        assertEquals("Silence", (ReaderRegistry.publication as og.e0_2).r.s.r)

        val states = dart.listen(FlureadiumPlugin.PLAYBACK_CHANNEL)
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

        // Skipping crosses into the next item, and back into the previous one.
        val player = ReaderRegistry.audio!!.player!!.player
        call("audioSeekBy", 65.0) { ReaderRegistry.locatorFlow.value?.r.toString() == "b.wav" }
        assertEquals(1, player.currentMediaItemIndex)
        assertTrue(player.currentPosition in 5000L..15000L)
        call("audioSeekBy", -10) { ReaderRegistry.locatorFlow.value?.r.toString() == "a.wav" }
        assertEquals(0, player.currentMediaItemIndex)
        assertTrue(player.currentPosition in 55000L..60000L)

        // The paused state reaches Dart on the event channel.
        call("audioPause") { states.lastOrNull() == "Paused" && !controller.playWhenReady }
        assertEquals(PlaybackState2.Paused, ReaderRegistry.playbackState.value)
        assertEquals("Paused", states.last())
        assertFalse(controller.playWhenReady)

        assertEquals(DartSide.Reply("value", null), call("audioStop"))
        assertNull(ReaderRegistry.audio)
        assertSame(service.browsePlayer, service.librarySession!!.player)
        // Preferences need a playing audiobook.
        assertEquals("error", call("audioSetPreferences", mapOf("volume" to 0.5))?.kind)
        started.destroy()
    }
}
