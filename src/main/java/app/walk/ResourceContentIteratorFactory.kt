package app.walk

import app.sources.ContentSource

/**
 * Makes the iterator over the content of one resource of the reading order, for the XHTML and
 * HTML resources it can read.
 */
open class ResourceContentIteratorFactory {
    /** The iterator of the resource [index] of the reading order, or null for another media type. */
    suspend fun create(publication: Any?, index: Int, href: yg.Url?, resource: ContentSource?, mediaType: jh.MediaType?): HtmlResourceContentIterator? {
        if (href == null || resource == null) return null
        if (mediaType != null && mediaType != jh.MediaType.HTML && mediaType != jh.MediaType.XHTML) return null
        return HtmlResourceContentIterator(resource, href, mediaType, 0)
    }
}
