package bg

import app.events.LayoutConfig

/**
 * Readium CSS as injected into a resource: the [layout] that picks its stylesheets, the Readium
 * properties [rsProperties], the user settings [userProperties], extra font faces, and where its
 * files are served from.
 */
data class ReadiumCss(
    @JvmField val layout: LayoutConfig,
    @JvmField val rsProperties: Any?,
    @JvmField val userProperties: UserProperties,
    @JvmField val fontFamilyDeclarations: List<*>,
    @JvmField val googleFonts: List<*>,
    @JvmField val assetsBaseHref: yg.AbsoluteUrl,
) {
    /** The Readium properties as a group of CSS variables; none when they are not one. */
    val b: CssGroup get() = rsProperties as? CssGroup ?: CssGroup.NONE

    /** The user settings as a group of CSS variables. */
    val c: CssGroup get() = userProperties
}

/** Properties set on a resource as CSS variables: [h] gives them by name. */
fun interface CssGroup {
    fun h(): Map<String, String>

    companion object {
        @JvmField
        val NONE = CssGroup { emptyMap() }
    }
}
