package fg

import org.readium.r2.navigator.Decoration

/**
 * How decorations are drawn in HTML, by style class: each [Template] makes a decoration's element
 * and may bring a stylesheet.
 */
class HtmlDecorationTemplates(@JvmField val styles: Map<Any?, Any?>) {
    class Template(
        @JvmField val element: (Decoration) -> String,
        @JvmField val stylesheet: String? = null,
    )

    /** The template for a decoration's style, or null when the style has none. */
    fun templateFor(style: Decoration.Style): Template? = styles[style::class.java] as? Template
}
