package safelist

/** An attribute name in a safelist. */
data class AttributeKey(val name: String)
