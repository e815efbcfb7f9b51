package app.archive

/**
 * One item of a package document's manifest: a resource of the publication.
 */
data class ManifestData(
    @JvmField val id: String,
    @JvmField val href: yg.PackagePath,
    @JvmField val mediaType: String?,
    @JvmField val fallback: String?,
    @JvmField val properties: List<String>,
)
