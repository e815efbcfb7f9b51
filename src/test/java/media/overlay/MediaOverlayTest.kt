/*
 * Tests media overlays built from sync narration. A publication whose reading-order item has a
 * syncnarr alternate is served that narration JSON from an in-memory container. mapNarrationItems
 * then builds one overlay, whose items are checked for titles, locators, end time and lookups by
 * time and by locator. A publication whose narration cannot be read is left without overlays.
 */
package media.overlay

import app.media2.buildMediaOverlayPublication
import app.media2.mapNarrationItems
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.Resource
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaOverlayTest {
    /**
     * The second entry sits in a nested narration group, yet the overlay lists it as items[1],
     * after the first, in document order.
     */
    private val narration = """{"narration": [
        {"text": "ch1.xhtml#p1", "audio": "ch1.mp3#t=0,2.5"},
        {"narration": [{"text": "ch1.xhtml#p2", "audio": "ch1.mp3#t=2.5,6"}]}
    ]}"""

    @Test
    fun mapsSyncNarrationAndFindsItemsByTimeAndText() = runBlocking {
        val alternate = Link(Href(Url("ch1.json")), mediaType = MediaType("application/vnd.syncnarr+json"))
        val publication = Publication(
            Manifest(
                readingOrder = listOf(Link(Href(Url("ch1.xhtml")), alternates = listOf(alternate))),
                tableOfContents = listOf(Link(Href(Url("ch1.xhtml#p1")), title = "Chapter 1")),
            ),
            container = { href -> if (href == "ch1.json") Resource { Result.success(narration.toByteArray()) } else null },
        )
        // single() fails unless exactly one overlay comes from the one reading-order item.
        val overlay = publication.mapNarrationItems()!!.single()
        val first = overlay.items[0] as MediaOverlayItem
        val second = overlay.items[1] as MediaOverlayItem
        assertEquals("Chapter 1", first.title)
        // The second item has no TOC entry of its own and keeps the title of its document's last match.
        assertEquals("Chapter 1", second.title)
        // The end time is the end of the last clip: "t=2.5,6" ends at 6.
        assertEquals(6.0, overlay.endTime, 0.0)
        // The audio locator points into the audio, the text locator at the text.
        assertEquals("ch1.mp3", (second.audioLocator.value as Locator).r.toString())
        assertEquals("ch1.xhtml", (second.textLocator.value as Locator).r.toString())

        // 3.0 lies in the second clip of ch1.mp3, 2.5 to 6; the same time in another audio file
        // matches nothing.
        assertEquals(second, overlay.findItemAtTime(Url("ch1.mp3"), 3.0))
        assertNull(overlay.findItemAtTime(Url("other.mp3"), 3.0))
        val textLocator = Locator.fromJSON(JSONObject("""{"href": "ch1.xhtml", "type": "application/xhtml+xml", "locations": {"fragments": ["#p2"]}}"""))!!
        // The fragment #p2 matches the second item's text, "ch1.xhtml#p2".
        assertEquals(second, overlay.findItemByLocator(textLocator))
        // A time fragment wins over the text fragment.
        val timed = Locator.fromJSON(JSONObject("""{"href": "ch1.mp3", "type": "audio/mpeg", "locations": {"fragments": ["t=1.0", "#p2"]}}"""))!!
        // t=1.0 falls in the first clip, 0 to 2.5, so the first item is found although the locator
        // also names #p2.
        assertEquals(first, overlay.findItemByLocator(timed))

        // A narration that does not load leaves the publication as it is, with no overlays.
        val unread = Publication(Manifest(readingOrder = listOf(Link(Href(Url("ch1.xhtml")), alternates = listOf(alternate)))), container = { null })
        // The container returns nothing for every href, so the narration never loads and the
        // result pairs the same publication with null.
        assertEquals(Pair(unread, null), unread.buildMediaOverlayPublication())
    }
}
