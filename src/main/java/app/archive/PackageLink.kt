package app.archive

import org.readium.r2.shared.publication.Href

/**
 * One `link` element of a package document: its target ([href]), media type ([mediaType]), the
 * relations it has and its properties.
 */
class PackageLink(
    @JvmField val href: Href,
    @JvmField val mediaType: jh.MediaType?,
    @JvmField val relations: Set<String>,
    @JvmField val properties: List<String>,
)
