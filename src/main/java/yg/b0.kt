package yg

/**
 * A URL or a path relative to the publication, kept as the text it was parsed from.
 */
open class b0(@JvmField val value: String) {
    override fun equals(other: Any?): Boolean = other is b0 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
