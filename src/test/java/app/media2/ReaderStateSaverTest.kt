/*
 * Checks that ReaderView's saved-state provider writes the open EPUB's URL, position and
 * preferences into the activity's saved state, and marks the PDF and TTS readers as off. The test
 * fills ReaderRegistry's fields directly and nulls every other reader. It then calls the provider
 * registered under SAVED_STATE_KEY and reads the bundle back.
 */
package app.media2

import androidx.fragment.app.FragmentActivity
import app.reader.EpubPreferences
import app.reader2.EpubNavigator
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderStateSaverTest {
    @Test
    fun theActivitysSavedStateHoldsTheOpenEpubsPositionAndPreferences() {
        // A one-chapter publication is enough for one locator to exist.
        val publication = Publication(Manifest(readingOrder = listOf(Link(Href(yg.Url("ch1.xhtml")), jh.MediaType.XHTML))))
        val locator = publication.locatorFromLink(publication.readingOrder[0])!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Constructing the view is what registers the saved-state provider fetched below.
        ReaderView(activity)
        ReaderRegistry.properties["currentPublicationUrl"] = "file:///books/book.epub"
        // The navigator is initialised before the state is saved, its font size set to 1.5.
        ReaderRegistry.epubNavigator = EpubNavigator(publication, locator, EpubPreferences(fontSize = 1.5)).also { runBlocking { it.initNavigator() } }
        // The other readers are nulled so nothing left from another test appears in the saved
        // bundle.
        ReaderRegistry.imageNavigator = null
        ReaderRegistry.pdfSession = null
        ReaderRegistry.ttsNavigator = null
        ReaderRegistry.audio = null
        ReaderRegistry.fallbackAudio = null

        // Calls the provider directly instead of recreating the activity.
        val saved = activity.savedStateRegistry.getSavedStateProvider(ReaderView.SAVED_STATE_KEY)!!.saveState()

        assertEquals("file:///books/book.epub", saved.getString("currentPublicationUrl"))
        assertTrue(saved.getBoolean("epubEnabled"))
        val epub = saved.getBundle("epubState")!!
        // The locator is stored as a JSON string and must round-trip to an equal Locator.
        assertEquals(locator, og.Locator.fromJSON(JSONObject(epub.getString("currentVisualCurrentLocator")!!)))
        assertEquals(1.5, JSONObject(epub.getString("epubPreferences")!!).getDouble("fontSize"), 0.0)
        // With no PDF session set, the flag is false and no PDF bundle is written at all.
        assertFalse(saved.getBoolean("pdfEnabled"))
        assertNull(saved.getBundle("pdfState"))
        assertFalse(saved.getBoolean("ttsEnabled"))
    }
}
