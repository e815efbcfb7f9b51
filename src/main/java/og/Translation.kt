package og

/** A word or text in one language. */
data class Translation(@JvmField val r: String) {
    override fun toString(): String = r
}
