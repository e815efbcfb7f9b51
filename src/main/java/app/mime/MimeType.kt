package app.mime

/**
 * A media type such as `application/epub+zip`, with its parameters.
 */
class MimeType(val type: String, val subtype: String, val parameters: Map<String, String> = emptyMap()) {
    /** Same type and subtype, whatever the parameters. */
    fun isCompatibleWith(other: MimeType): Boolean = type == other.type && subtype == other.subtype

    override fun equals(other: Any?): Boolean =
        other is MimeType && isCompatibleWith(other) && other.parameters == parameters

    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String =
        (listOf("$type/$subtype") + parameters.map { (k, v) -> "$k=$v" }).joinToString(";")

    companion object {
        @JvmField
        val ANY = MimeType("*", "*")

        /** The media type written in [text], or null when it has no type/subtype. */
        @JvmStatic
        fun parse(text: String): MimeType? {
            val parts = text.split(';').map { it.trim() }
            val names = parts[0].lowercase().split('/')
            if (names.size != 2 || names.any { it.isEmpty() }) return null
            val params = parts.drop(1).mapNotNull { p ->
                val i = p.indexOf('=')
                if (i <= 0) null else p.substring(0, i).trim().lowercase() to p.substring(i + 1).trim().trim('"')
            }.toMap()
            return MimeType(names[0], names[1], params)
        }
    }
}
