package app.reader

/**
 * How the EPUB reader is set up: the decoration templates, the Readium CSS properties and font
 * declarations, whether Readium CSS sets the font size ([cssOptions]), and the served hosts that
 * may be reached over plain HTTP.
 */
class ReaderConfig(
    @JvmField val decorationTemplates: fg.d_2 = fg.d_2(emptyMap()),
    @JvmField val cssProperties: Any? = null,
    @JvmField val cssDeclarations: List<Any?> = emptyList(),
    @JvmField val cssOptions: Boolean = false,
    @JvmField val cleartextPatterns: List<String> = emptyList(),
    @JvmField val allowCleartext: Boolean = false,
)
