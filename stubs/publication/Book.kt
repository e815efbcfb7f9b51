// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): the publication an audio navigator plays.
package publication

/** A publication with its manifest and resources. */
abstract class Book(@JvmField val manifest: Manifest) {
    /** The resource of [link], or null when the publication has none. */
    abstract fun get(link: LinkItem): lh.Resource?

    /** The locator of [position] in this publication. */
    abstract fun locate(position: Position): Any?

    /** The reading order and metadata. */
    abstract class Manifest(@JvmField val metadata: Metadata, @JvmField val readingOrder: List<LinkItem>) {
        abstract fun locatorFromLink(link: LinkItem): Any?
    }

    class Metadata(@JvmField val duration: Double?)
}
