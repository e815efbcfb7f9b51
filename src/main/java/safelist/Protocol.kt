package safelist

/** A URL protocol allowed for an attribute, such as "https", or "#" for in-page anchors. */
data class Protocol(val value: String)
