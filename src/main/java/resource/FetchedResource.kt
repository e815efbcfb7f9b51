package resource

import app.format.FormatSpec
import app.sources.ContentSource
import content.io.ReaderSource

/**
 * A resource retrieved for reading, with its format; an archive is also opened as a [container].
 */
class FetchedResource(
    @JvmField val format: FormatSpec,
    @JvmField val resource: ContentSource,
    @JvmField val container: ReaderSource?,
) {
    fun close() {
        container?.close()
        resource.close()
    }
}
