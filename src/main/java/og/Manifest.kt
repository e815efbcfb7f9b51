package og

/** A publication's manifest: its context, its metadata and its reading order. */
class Manifest(@JvmField val context: List<String>?, @JvmField val metadata: Metadata) {
    @JvmField
    var readingOrder: List<org.readium.r2.shared.publication.Link> = emptyList()
}
