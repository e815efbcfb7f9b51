package parser

import app.archive.ArchiveEntryLength
import app.sources.ContentSource
import content.io.ReaderSource
import org.readium.r2.shared.publication.Link

/**
 * The positions of a reflowable EPUB: each resource of [readingOrder] in [container] is cut into
 * pages by [length] (1024 bytes a page), and each page gets a locator with its progression in the
 * resource, its position and its progression in the publication.
 */
class EpubPositionsService(
    private val readingOrder: List<Link>,
    private val resources: List<*>,
    private val container: ReaderSource,
    private val length: ArchiveEntryLength,
) {
    /** The locators of the pages, one list per resource of the reading order. */
    suspend fun positionsByReadingOrder(): List<List<og.Locator>> {
        val pageCounts = readingOrder.map { link ->
            (container.createReader(link.href.url) as? ContentSource)?.let { length.computePageCount(it) } ?: 1
        }
        val total = pageCounts.sum()
        var position = 0
        return readingOrder.mapIndexed { index, link ->
            val count = pageCounts[index]
            (0 until count).map { page ->
                position++
                og.Locator(link.href.url, link.mediaType, link.title,
                    og.Locations(emptyList<String>(), page.toDouble() / count, position, (position - 1).toDouble() / total, emptyMap<String, Any>()),
                    og.LocatorText(null, null, null))
            }
        }
    }
}
