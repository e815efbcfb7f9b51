package xg

/** Builds the search service of a publication, which searches with [options] in [language] (a language tag). */
class ParserBuilder(@JvmField val options: ParserOptions, @JvmField val language: String)

/** The options of a search: case, diacritic, exact and regular-expression matching, the language, and others. */
class ParserOptions(
    @JvmField val caseSensitive: Boolean?,
    @JvmField val diacriticSensitive: Boolean?,
    @JvmField val wholeWord: Boolean?,
    @JvmField val exact: Boolean?,
    @JvmField val language: String?,
    @JvmField val regularExpression: Boolean?,
    @JvmField val otherOptions: Map<*, *>,
)
