package app.archive

import org.readium.r2.shared.publication.Href

/**
 * One `link` element of a package document: its target ([layout]), media type ([cursor]), the
 * relations it has and its properties.
 */
class PackageItem(
    @JvmField val layout: Href,
    @JvmField val cursor: jh.MediaType?,
    @JvmField val relations: Set<String>,
    @JvmField val properties: List<String>,
)
