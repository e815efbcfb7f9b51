package vg

import app.archive.ManifestData
import app.walk.PublicationContentIterator
import content.io.ReaderSource

/**
 * The content service of a publication opened from [container]: walks through the text of its
 * [readingOrder] from a locator, with the HTML resource iterators of [j_2].
 */
class o_2(private val readingOrder: List<ManifestData>, private val container: ReaderSource) {
    /** The content from the resource of [start] (the first one without it). */
    fun content(start: og.Locator?): ElementIterator {
        val index = start?.let { s -> readingOrder.indexOfFirst { it.href.toString() == s.r.toString() } } ?: 0
        return PublicationContentIterator(readingOrder, container, listOf(j_2()), index.coerceAtLeast(0))
    }
}
