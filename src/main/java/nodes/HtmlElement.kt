package nodes

/** An HTML element whose attribute values may be resolved against its base URI. */
interface HtmlElement {
    /** The attribute's value as an absolute URL, or "" when it cannot be resolved. */
    fun resolvedValue(key: String): String
}
