package app.reader

import android.graphics.Color
import org.readium.r2.navigator.Decoration

/**
 * How the EPUB reader is set up: the decoration templates (by default a highlight tints the text's
 * box and an underline draws a line under it, in the style's tint), the Readium CSS properties and font
 * declarations, whether Readium CSS sets the font size ([cssOptions]), and the served hosts that
 * may be reached over plain HTTP.
 */
class ReaderConfig(
    @JvmField val decorationTemplates: fg.HtmlDecorationTemplates = fg.HtmlDecorationTemplates(mapOf<Any?, Any?>(
        Decoration.Style.Highlight::class.java to fg.HtmlDecorationTemplates.Template({ "<div style=\"background-color: ${rgba((it.style as Decoration.Style.Highlight).tint)}\"></div>" }),
        Decoration.Style.Underline::class.java to fg.HtmlDecorationTemplates.Template({ "<div style=\"border-bottom: 2px solid ${rgba((it.style as Decoration.Style.Underline).tint)}\"></div>" }),
    )),
    @JvmField val cssProperties: Any? = null,
    @JvmField val cssDeclarations: List<Any?> = emptyList(),
    @JvmField val cssOptions: Boolean = false,
    @JvmField val cleartextPatterns: List<String> = emptyList(),
    @JvmField val allowCleartext: Boolean = false,
)

/** The CSS colour of an ARGB [color]. */
private fun rgba(color: Int) = "rgba(${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)}, ${Color.alpha(color) / 255.0})"
