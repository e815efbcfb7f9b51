/*
 * Drives text-to-speech reading through the plugin's method channel as Dart would, using a
 * generated two-chapter EPUB and Robolectric's shadow TextToSpeech. A PluginMediaService is bound
 * before each test and destroyed after it. The tests cover speaking sentence by sentence with its
 * decoration, the view following the chapters, pause, resume and stop. They also cover a media3
 * controller's view of the session, and failure when the book has no text or a language the engine
 * lacks. Posted work runs only when the test idles the main looper, so every wait idles it.
 */
package app.reader2

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.speech.tts.TextToSpeech
import app.media2.ReaderRegistry
import androidx.media3.session.MediaController
import dev.mulev.flureadium.FlureadiumPlugin
import dev.mulev.flureadium.PluginMediaService
import example.DartSide
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import io.flutter.plugin.common.FlutterException
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.navigator.Decoration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class TtsNavigatorTest {
    private val dart = DartSide()

    /** The media service that reading aloud binds to, as Android gives it; destroyed after, as media3 keeps its session's id until released. */
    private val service = Robolectric.buildService(PluginMediaService::class.java).create()

    @Before
    fun bindService() {
        val app = dart.activity.application
        // Makes bindService for PluginMediaService hand over this service's binder, so the plugin
        // talks to the same instance the tests inspect through service.get().
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, PluginMediaService::class.java),
            ComponentName(app, PluginMediaService::class.java), service.get().binder.value as IBinder)
    }

    @After
    fun destroyService() {
        service.destroy()
    }

    /**
     * Writes a zip of the given name-and-text entries into the activity's cache directory and
     * returns its path; a second call with the same name overwrites the file.
     */
    private fun file(name: String, vararg entries: Pair<String, String>): String =
        File(dart.activity.cacheDir, name).also { file ->
            ZipOutputStream(file.outputStream()).use { z -> entries.forEach { (n, text) -> z.putNextEntry(ZipEntry(n)); z.write(text.toByteArray()); z.closeEntry() } }
        }.path

    /**
     * A two-chapter EPUB 3: one.xhtml holds two sentences and two.xhtml one; the dc:language
     * element is written only when language is not null.
     */
    private fun epub(language: String? = null): String = file("aloud.epub",
        "mimetype" to "application/epub+zip",
        "META-INF/container.xml" to """<container xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="book.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
        "book.opf" to """<package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>Three</dc:title><dc:creator>A. Writer</dc:creator>${language?.let { "<dc:language>$it</dc:language>" }.orEmpty()}</metadata><manifest><item id="one" href="one.xhtml" media-type="application/xhtml+xml"/><item id="two" href="two.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="one"/><itemref idref="two"/></spine></package>""",
        "one.xhtml" to """<html xmlns="http://www.w3.org/1999/xhtml"><body><p>First sentence. Second sentence.</p></body></html>""",
        "two.xhtml" to """<html xmlns="http://www.w3.org/1999/xhtml"><body><p>Another paragraph.</p></body></html>""",
    )

    private fun call(method: String, arguments: Any? = null) = dart.call(FlureadiumPlugin.CHANNEL, method, arguments)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], as the EPUB view's work also runs off it. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 30 seconds without failing, leaving the caller's assertions to report
        // what was not reached.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
    }

    /**
     * The last TextToSpeech created, so after a new ttsEnable this refers to that one.
     */
    private fun engine(): TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()

    @Test
    fun readsAnEpubAloudSentenceBySentenceWithPauseResumeAndStop() {
        // The utterance style is set before reading, so the "tts" decorations below carry a yellow
        // highlight.
        call("setDecorationStyle", mapOf("utteranceStyle" to mapOf("style" to "highlight", "tint" to "#ffff00")))
        ReaderRegistry.epubNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.imageNavigator = null
        call("openPublication", epub())
        // Creating the platform view builds the EPUB navigator whose web view is inspected below.
        dart.call("flutter/platform_views", "create", mapOf("id" to 5, "viewType" to FlureadiumPlugin.VIEW_TYPE))
        idle()
        val page = ReaderRegistry.epubNavigator!!.fragment!!.navigator!!.webView!!
        assertEquals("https://readium/publication/one.xhtml", shadowOf(page).lastLoadedUrl)
        // ttsEnable answers with a null value before the engine has reported that it is ready.
        assertEquals(DartSide.Reply("value", null), call("ttsEnable", mapOf("speed" to 1.5)))
        // The first utterance waits for the engine and is already decorated.
        val decoration = ReaderRegistry.decorations.value["tts"]!!.single()
        // Sentences keep their trailing space, so the first is "First sentence. ".
        assertEquals("tts-utterance" to "First sentence. ", decoration.id to decoration.locator.v.s)

        // Pausing before the engine is ready means nothing is spoken when readiness arrives.
        call("ttsPause")
        assertEquals(ReaderPlaybackState.Paused, ReaderRegistry.playbackState.value)
        // Reports the engine ready, which the paused reading must not act on.
        shadowOf(engine()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertTrue(shadowOf(engine()).spokenTextList.isEmpty())

        call("ttsResume")
        // Reading has ended once the "tts" decorations are emptied and the view has moved to
        // two.xhtml.
        waitFor { ReaderRegistry.decorations.value["tts"]!!.isEmpty() && shadowOf(page).lastLoadedUrl.endsWith("two.xhtml") }
        // Three utterances in reading order: two from one.xhtml, then one from two.xhtml.
        assertEquals(listOf("First sentence. ", "Second sentence.", "Another paragraph."), shadowOf(engine()).spokenTextList)
        assertEquals(ReaderPlaybackState.Ended, ReaderRegistry.playbackState.value)
        assertEquals(emptyList<Decoration>(), ReaderRegistry.decorations.value["tts"])
        // The saved position is the last utterance spoken, in two.xhtml.
        val saved = (ReaderRegistry.ttsNavigator!!.state as Map<*, *>)["currentTimebasedLocator"] as og.Locator
        assertEquals("two.xhtml" to "Another paragraph.", saved.r.toString() to saved.v.s)
        // The EPUB view follows the reading into the next chapter.
        assertEquals("https://readium/publication/two.xhtml", shadowOf(page).lastLoadedUrl)

        call("ttsStop")
        // Stopping removes the navigator from the registry and shuts the engine down.
        assertNull(ReaderRegistry.ttsNavigator)
        assertTrue(shadowOf(engine()).isShutdown)
    }

    @Test
    fun aMediaControllerSeesTheItemReadAndPausesAndResumesIt() {
        call("openPublication", epub())
        // Collects every state sent on the playback channel from here on, as strings such as
        // "Paused".
        val states = dart.listen(FlureadiumPlugin.PLAYBACK_CHANNEL)
        val session = service.get().librarySession!!
        // Connects a controller to the service's session token; buildAsync completes only as the
        // looper runs, hence the wait.
        val connecting = MediaController.Builder(dart.activity.application, session.token).buildAsync()
        waitFor { connecting.isDone }
        val controller = connecting.get()
        assertEquals(DartSide.Reply("value", null), call("ttsEnable", mapOf("controlPanelInfoType" to "chapterTitle")))
        // The engine is not ready yet: the first utterance waits, playing, in the first chapter.
        waitFor { controller.playWhenReady }
        // Chapter first: the chapter's title, then the book's.
        assertEquals(listOf("one.xhtml", "Chapter 1", "Three"),
            listOf(controller.currentMediaItem?.mediaId, controller.mediaMetadata.title.toString(), controller.mediaMetadata.subtitle.toString()))
        // The controller's speed reaches the reading, as Dart's preferences do, and the session's parameters follow.
        controller.setPlaybackSpeed(2f)
        // Reaches into the navigator's player to read the speed the controller set.
        val reading = ReaderRegistry.ttsNavigator!!.ttsNavigator!!.player!!
        waitFor { reading.settings.speed == 2.0 }
        // The same speed is a Double in the reading settings and a Float in the session's playback
        // parameters.
        assertEquals(2.0 to 2f, reading.settings.speed to session.player.playbackParameters.speed)

        controller.pause()
        // Waits for both the state sent to Dart and the controller's own flag, since they arrive
        // separately.
        waitFor { states.lastOrNull() == "Paused" && !controller.playWhenReady }
        assertEquals(ReaderPlaybackState.Paused, ReaderRegistry.playbackState.value)
        assertFalse(controller.playWhenReady)
        controller.play()
        waitFor { states.lastOrNull() == "Playing" && controller.playWhenReady }
        assertEquals("Playing", states.last())
        assertTrue(controller.playWhenReady)

        call("ttsStop")
        // After stopping, the session's player is the service's browsePlayer again.
        assertSame(service.get().browsePlayer, session.player)
        // Standard: the book's title, then its authors.
        call("ttsEnable", mapOf("controlPanelInfoType" to "standard"))
        waitFor { controller.playWhenReady }
        assertEquals("Three" to "A. Writer", controller.mediaMetadata.title.toString() to controller.mediaMetadata.subtitle.toString())
        call("ttsStop")
    }

    @Test
    fun aPublicationWithoutTextOrALanguageTheEngineLacksFails() {
        // A CBZ whose only entry is an image gives the TTS navigator no text to read.
        call("openPublication", file("comic.cbz", "1.png" to "x"))
        // Only the part after the first ": " is compared, leaving out any prefix.
        assertEquals("This publication cannot be played with the TTS navigator", call("ttsEnable").message?.substringAfter(": "))

        // "is" is the language code treated below as Icelandic.
        call("openPublication", epub("is"))
        // The listeners are attached before ttsEnable so the failure events are caught.
        val errors = dart.listen(FlureadiumPlugin.READER_ERROR_CHANNEL)
        val statuses = dart.listen(FlureadiumPlugin.STATUS_CHANNEL)
        call("ttsEnable")
        shadowOf(engine()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        // The book is in Icelandic, which the engine lacks: the failure is the engine's (kind 3) and nothing is spoken.
        assertEquals(ReaderPlaybackState.Failure, ReaderRegistry.playbackState.value)
        assertEquals(3, ReaderRegistry.readerError.value?.kind)
        // Dart gets the failure with its reason, and the player's status.
        val error = errors.last() as FlutterException
        // The error arrives as a FlutterException with code "ReaderError" and the reason as its
        // details.
        assertEquals(listOf("ReaderError", "languageMissingData"), listOf(error.code, error.details))
        assertEquals(mapOf("state" to "Failure", "errorReason" to "languageMissingData", "message" to null), statuses.last())
        assertTrue(shadowOf(engine()).spokenTextList.isEmpty())
        // Stops reading so it does not outlast the test.
        call("ttsStop")
    }
}
