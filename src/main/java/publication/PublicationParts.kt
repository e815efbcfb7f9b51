package publication

import content.io.ReaderSource
import org.readium.r2.shared.publication.Manifest

/** What a publication's services work from: its manifest, the container of its resources and its other services. */
class PublicationParts(
    @JvmField val manifest: Manifest,
    @JvmField val container: ReaderSource,
    /** The publication's other services. */
    @JvmField val services: Any? = null,
)
