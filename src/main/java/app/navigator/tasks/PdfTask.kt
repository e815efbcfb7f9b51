package app.navigator.tasks

import app.pdf.PdfiumDocumentLoader
import app.sources.ContentSource
import content.io.Success
import document.PdfDocumentHandle
import org.readium.r2.shared.publication.Link
import publication.PublicationParts

/**
 * The positions of a publication made of PDF documents: one per page of each document of the
 * reading order, the documents opened with [loader].
 */
class PdfTask(private val loader: PdfiumDocumentLoader, private val parts: PublicationParts) {
    private var positions: List<List<og.Locator>>? = null

    /** The number of pages of the document at [link]; 0 when it cannot be opened. */
    suspend fun loadManifest(link: Link): Int {
        val resource = parts.container.createReader(link.href.url) as? ContentSource ?: return 0
        val opened = loader.load(resource)
        return ((opened as? Success<*>)?.value as? PdfDocumentHandle)?.pageCount ?: 0
    }

    /** The number of pages of each document of the reading order. */
    suspend fun collect(): List<Int> = parts.manifest.readingOrder.map { loadManifest(it) }

    /** The locators of the pages, one list per document; computed once. */
    suspend fun process(): List<List<og.Locator>> {
        positions?.let { return it }
        val counts = collect()
        val total = counts.sum()
        var position = 0
        return parts.manifest.readingOrder.mapIndexed { index, link ->
            val count = counts[index]
            (1..count).map { page ->
                position++
                og.Locator(link.href.url, link.mediaType, link.title,
                    og.Locations(listOf("page=$page"), (page - 1).toDouble() / count, position, (position - 1).toDouble() / total, emptyMap<String, Any>()),
                    og.LocatorText(null, null, null))
            }
        }.also { positions = it }
    }
}
