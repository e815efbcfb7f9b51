package bg

import app.events.LayoutConfig

/**
 * Readium CSS as injected into a resource: the [layout] that picks its stylesheets, the Readium
 * properties [rsProperties], the user settings [userProperties], extra font faces, and where its
 * files are served from.
 */
data class u_2(
    @JvmField val layout: LayoutConfig,
    @JvmField val rsProperties: Any?,
    @JvmField val userProperties: y_2,
    @JvmField val fontFamilyDeclarations: List<*>,
    @JvmField val googleFonts: List<*>,
    @JvmField val assetsBaseHref: yg.a_2,
)
