// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): a link of the reading order.
package publication

/** A link of the reading order, with its duration in seconds when known. */
class LinkItem(@JvmField val href: String, @JvmField val duration: Double?) {
    companion object {
        @JvmStatic
        fun toHref(link: LinkItem, base: Any?, kind: Int): String = link.href
    }
}
