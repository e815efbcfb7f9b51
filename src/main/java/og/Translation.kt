package og

/** A word or text in one language. */
data class s_2(@JvmField val r: String) {
    override fun toString(): String = r
}
