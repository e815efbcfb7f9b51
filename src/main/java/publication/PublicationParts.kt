package publication

import content.io.ReaderSource
import org.readium.r2.shared.publication.Manifest

/** What a publication's services work from: its manifest and the container of its resources. */
class PublicationParts(@JvmField val manifest: Manifest, @JvmField val container: ReaderSource)
