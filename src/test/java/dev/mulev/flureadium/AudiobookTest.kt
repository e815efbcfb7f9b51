package dev.mulev.flureadium

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import androidx.media3.session.MediaController
import app.media2.ReaderRegistry
import app.reader2.ReaderPlaybackState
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
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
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

    private var started: ServiceController<PluginMediaService>? = null

    /**
     * The media service the plugin binds to, here one built by Robolectric. The audio is stopped and the service
     * destroyed after each test, even a failed one: media3 keeps each session under its id until released.
     */
    private fun mediaService(): ServiceController<PluginMediaService> {
        val app = dart.activity.application
        val started = Robolectric.buildService(PluginMediaService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, PluginMediaService::class.java),
            ComponentName(app, PluginMediaService::class.java), started.get().binder.value as IBinder)
        return started.also { this.started = it }
    }

    @After
    fun stopAndDestroyService() {
        call("audioStop")
        started?.destroy()
    }

    @Test
    fun opensPlaysSkipsPausesAndStopsAnAudiobookPackage() {
        // Ten items: Robolectric's audio track takes sound as fast as it is written, so the book plays as fast as it is read,
        // and a longer one is not played to its end before it is paused.
        val items = ('a'..'j').map { "$it.wav" }
        val manifest = """{"metadata": {"title": "Silence", "language": "en"}, "readingOrder": [
            ${items.joinToString { """{"href": "$it", "type": "audio/wav", "duration": 60}""" }}]}"""
        val book = File(dart.activity.cacheDir, "silence.audiobook").apply {
            ZipOutputStream(outputStream()).use { zip ->
                (listOf("manifest.json" to manifest.toByteArray()) + items.map { it to silence })
                    .forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
            }
        }
        val app = dart.activity.application
        val started = mediaService()
        val service = started.get()
        assertEquals(DartSide.Reply("value", null), call("openPublication", book.path))
        assertEquals("Silence", (ReaderRegistry.publication as og.Publication).r.metadata.title)

        val states = dart.listen(FlureadiumPlugin.PLAYBACK_CHANNEL)
        val positions = dart.listen(FlureadiumPlugin.LOCATOR_CHANNEL)
        // A media controller of the service's session, connected while it has no book.
        val connecting = MediaController.Builder(app, service.librarySession!!.token).buildAsync()
        while (!connecting.isDone) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val controller = connecting.get()
        assertEquals(DartSide.Reply("value", null), call("audioEnable", mapOf("speed" to 1.5)) { ReaderRegistry.playbackState.value == ReaderPlaybackState.Playing })
        assertEquals(ReaderPlaybackState.Playing, ReaderRegistry.playbackState.value)
        assertTrue(ReaderRegistry.locatorFlow.value?.r.toString() in items)
        assertEquals(1.5, ReaderRegistry.audio!!.player!!.engine.settings.value.speed, 0.0)
        // The media controller sees the audiobook's items playing (its update is waited for without moving the clock).
        val seen = System.currentTimeMillis() + 30000
        while (controller.mediaItemCount != 10 && System.currentTimeMillis() < seen) ShadowLooper.idleMainLooper()
        assertEquals(10, controller.mediaItemCount)
        assertTrue(controller.playWhenReady)

        // The paused state reaches Dart on the event channel.
        call("audioPause") { states.lastOrNull() == "Paused" && !controller.playWhenReady }
        assertEquals(ReaderPlaybackState.Paused, ReaderRegistry.playbackState.value)
        assertEquals("Paused", states.last())
        assertFalse(controller.playWhenReady)
        // The audiobook's position reached Dart on the locator channel.
        assertTrue(org.json.JSONObject(positions.filterIsInstance<String>().last()).getString("href") in items)

        // Skipping (paused, where the position holds) stops at the start, crosses into the next item, and back into the previous one.
        val player = ReaderRegistry.audio!!.player!!.player
        call("audioSeekBy", -600)
        assertEquals(0 to 0L, player.currentMediaItemIndex to player.currentPosition)
        call("audioSeekBy", 65.0) { ReaderRegistry.locatorFlow.value?.r.toString() == "b.wav" }
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(5000.0, player.currentPosition.toDouble(), 50.0)
        call("audioSeekBy", -10) { ReaderRegistry.locatorFlow.value?.r.toString() == "a.wav" }
        assertEquals(0, player.currentMediaItemIndex)
        assertEquals(55000.0, player.currentPosition.toDouble(), 50.0)

        assertEquals(DartSide.Reply("value", null), call("audioStop"))
        assertNull(ReaderRegistry.audio)
        assertSame(service.browsePlayer, service.librarySession!!.player)
        // Preferences need a playing audiobook.
        assertEquals("error", call("audioSetPreferences", mapOf("volume" to 0.5))?.kind)
    }

    @Test
    fun playsTheNarrationOfAWebPublicationAndMovesTheShownTextWithIt() {
        val dir = File(dart.activity.cacheDir, "webpub").apply { mkdirs() }
        File(dir, "manifest.json").writeText("""{"metadata": {"title": "Told"}, "readingOrder": [{"href": "ch1.html", "type": "text/html",
            "alternate": [{"href": "ch1.json", "type": "application/vnd.syncnarr+json"}]}], "toc": [{"href": "ch1.html#p2", "title": "Two"}]}""")
        File(dir, "ch1.html").writeText("<html><body><p id='p1'>One.</p><p id='p2'>Two.</p></body></html>")
        File(dir, "ch1.json").writeText("""{"narration": [{"text": "ch1.html#p2", "audio": "ch1.wav#t=0,60"}]}""")
        File(dir, "ch1.wav").writeBytes(silence)
        mediaService()
        assertEquals(DartSide.Reply("value", null), call("openPublication", File(dir, "manifest.json").path))
        dart.call("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to FlureadiumPlugin.VIEW_TYPE))
        ShadowLooper.idleMainLooper()
        val webView = ReaderRegistry.epubNavigator!!.fragment!!.navigator!!.webView!!
        webView.webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)

        // The narration's audio plays, and the reader view goes to the text read at its time (the audio's
        // locator, sampled apart from the view's move, is waited for too).
        val enabled = call("audioEnable") { "#p2" in shadowOf(webView).lastEvaluatedJavascript && ReaderRegistry.locatorFlow.value?.r.toString() == "ch1.wav" }
        // The narration's item is titled after the table of contents.
        assertEquals("$enabled", "ch1.wav" to "Two", ReaderRegistry.locatorFlow.value?.let { it.r.toString() to it.title })
        assertEquals("(function(e){ if (e) e.scrollIntoView(); return e != null; })(document.querySelector(\"#p2\"))", shadowOf(webView).lastEvaluatedJavascript)
        call("audioPause") { ReaderRegistry.playbackState.value != ReaderPlaybackState.Playing }
        assertEquals(DartSide.Reply("value", null), call("audioStop"))
    }
}
