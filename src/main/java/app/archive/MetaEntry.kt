package app.archive

/**
 * One metadata element of a package document: a Dublin Core element or a `meta`, with the property
 * it sets, its value and the id of what it refines.
 */
data class MetaEntry(
    @JvmField val property: String,
    @JvmField val value: String,
    @JvmField val id: String?,
    @JvmField val refines: String?,
    @JvmField val lang: String?,
)
