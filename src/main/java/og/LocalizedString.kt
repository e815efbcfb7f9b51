package og

/**
 * A text with its translations, keyed by language tag (null for the text of unknown language).
 */
data class LocalizedString(@JvmField val r: Map<String?, String>) {
    /** A text in one language, or of unknown language for a null [language]. */
    constructor(value: String, language: String?) : this(mapOf(language to value))

    /** The text in its default language: of unknown language, else the first given. */
    fun b(): String = r[null] ?: r.values.firstOrNull().orEmpty()
}
