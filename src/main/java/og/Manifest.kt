package og

/** A publication's manifest: its context, its metadata ([s]) and its reading order ([u]). */
class Manifest(@JvmField val context: List<String>?, @JvmField val s: Metadata) {
    @JvmField
    var u: List<org.readium.r2.shared.publication.Link> = emptyList()
}
