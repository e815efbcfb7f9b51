package app.archive

import app.sources.ContentSource
import content.io.ReaderSource

/**
 * The positions of a reflowable EPUB: each resource of the reading order is cut into pages of 1024
 * bytes ([ArchiveEntryLength]), and each page gets a locator with its progression in the resource,
 * its position and its progression in the publication.
 */
class EpubPositionsService(private val readingOrder: List<ManifestData>, private val container: ReaderSource) {
    /** The locators of the pages, one list per resource of the reading order. */
    suspend fun positionsByReadingOrder(): List<List<og.Locator>> {
        val pageCounts = readingOrder.map { item ->
            (container.createReader(item.href) as? ContentSource)?.let { ArchiveEntryLength.computePageCount(it) } ?: 1
        }
        val total = pageCounts.sum()
        var position = 0
        return readingOrder.mapIndexed { index, item ->
            val count = pageCounts[index]
            (0 until count).map { page ->
                position++
                og.Locator(item.href, item.mediaType?.let { jh.MediaType(it) }, null,
                    og.Locations(emptyList<String>(), page.toDouble() / count, position, (position - 1).toDouble() / total, emptyMap<String, Any>()),
                    og.LocatorText(null, null, null))
            }
        }
    }
}
