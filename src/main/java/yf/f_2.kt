package yf

import org.readium.r2.navigator.Decoration

/** A decoration drawn over [locator]'s text in [style], with its [extras]. */
class f_2(id: String, locator: og.Locator, style: Decoration.Style, @JvmField val extras: Map<String, Any?>) : Decoration(id, locator, style)
