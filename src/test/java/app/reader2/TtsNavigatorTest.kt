package app.reader2

import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import app.common.SourceRequest
import app.fetch.errors.ResolverStep
import app.fetch.errors.UriResolver
import app.holder.ComponentHolder
import app.media2.DecorationStyles
import app.media2.ReaderRegistry
import app.media2.TtsPreferences
import app.stream.StreamProvider
import content.io.Success
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.navigator.Decoration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class TtsNavigatorTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun openEpub(): og.e0_2 = runBlocking {
        val bytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                listOf(
                    "mimetype" to "application/epub+zip",
                    "META-INF/container.xml" to """<container xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="book.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
                    "book.opf" to """<package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata/><manifest><item id="one" href="one.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="one"/></spine></package>""",
                    "one.xhtml" to """<html xmlns="http://www.w3.org/1999/xhtml"><body><p>First sentence. Second sentence.</p><p>Another paragraph.</p></body></html>""",
                ).forEach { (name, text) -> z.putNextEntry(ZipEntry(name)); z.write(text.toByteArray()); z.closeEntry() }
            }
        }.toByteArray()
        val file = File(context.cacheDir, "aloud.epub").apply { writeBytes(bytes) }
        val offline = object : StreamProvider {
            override fun openStream(request: SourceRequest) = throw IOException("offline")
        }
        val opener = ComponentHolder(io.sentry.internal.debugmeta.b_2(UriResolver(context.contentResolver, offline), ResolverStep(0)), context, 0)
        (opener.resolveAssetUrl(SourceRequest(Uri.fromFile(file)), null) as Success<*>).value as og.e0_2
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun readsAnEpubAloudSentenceBySentenceWithPauseResumeAndStop() = runBlocking {
        ReaderRegistry.attachedApplication = context
        ReaderRegistry.ttsStyles = DecorationStyles(Decoration.Style.Highlight(0x7fffff00), null)
        val navigator = TtsNavigator(openEpub(), null, TtsPreferences(speed = 1.5))
        navigator.prepareNavigator()
        idle()
        // The first utterance waits for the engine and is already decorated.
        val decoration = ReaderRegistry.decorations.value["tts"]!!.single()
        assertEquals("tts-utterance" to "First sentence. ", decoration.id to decoration.locator.v.s)

        navigator.pause()
        idle()
        assertEquals(PlaybackState2.Paused, ReaderRegistry.playbackState.value)
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertTrue(shadowOf(engine).spokenTextList.isEmpty())

        navigator.resume()
        idle()
        assertEquals(listOf("First sentence. ", "Second sentence.", "Another paragraph."), shadowOf(engine).spokenTextList)
        assertEquals(PlaybackState2.Ended, ReaderRegistry.playbackState.value)
        assertEquals(emptyList<Decoration>(), ReaderRegistry.decorations.value["tts"])
        val saved = (navigator.state as Map<*, *>)["currentTimebasedLocator"] as og.w_2
        assertEquals("one.xhtml" to "Another paragraph.", saved.r.toString() to saved.v.s)

        navigator.stop()
        idle()
        assertTrue(shadowOf(engine).isShutdown)
    }

    @Test
    fun aPublicationWithoutTextOrALanguageTheEngineLacksFails() = runBlocking {
        ReaderRegistry.attachedApplication = context
        val noText = TtsNavigator(org.readium.r2.shared.publication.Publication(org.readium.r2.shared.publication.Manifest()), null, TtsPreferences())
        val thrown = runCatching { noText.prepareNavigator() }.exceptionOrNull()
        assertEquals("This publication cannot be played with the TTS navigator", thrown?.message)

        val navigator = TtsNavigator(openEpub(), null, TtsPreferences(language = "is"))
        navigator.prepareNavigator()
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        // The engine has no Icelandic: the failure is the engine's (kind 3) and nothing is spoken.
        assertEquals(PlaybackState2.Failure, ReaderRegistry.playbackState.value)
        assertEquals(3, ReaderRegistry.readerError.value?.kind)
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList.isEmpty())
        navigator.stop()
    }
}
