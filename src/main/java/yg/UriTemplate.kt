package yg

/** A URI template such as "/search{?query}", whose parameters are the names in its braces. */
class UriTemplate(@JvmField val a: String) {
    override fun toString(): String = a
}
