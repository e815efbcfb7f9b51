package yg

/**
 * A URL or a path relative to the publication, kept as the text it was parsed from.
 */
open class Url(@JvmField val value: String) : ReadingLocation {
    override fun equals(other: Any?): Boolean = other is Url && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    /** The local file this URL points to, or null when it is not a `file:` URL. */
    fun toFile(): java.io.File? =
        if (value.startsWith("file:")) java.io.File(java.net.URI(value).path) else null

    /** Whether [other] names the same resource. */
    fun d(other: Url?): Boolean = other != null && other.value == value

    /** This URL as Android takes it. */
    fun c(): android.net.Uri = android.net.Uri.parse(value)

    /** Whether [other] names the same resource, as [d]. */
    fun matches(other: Url?): Boolean = d(other)

    /** The URL's text. */
    fun b(): String = value
}
