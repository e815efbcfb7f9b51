// Stand-in for Readium's navigator (kotlin-toolkit, not served): a decoration drawn over a locator's text.
package org.readium.r2.navigator

import org.readium.r2.shared.publication.Locator

open class Decoration(val id: String, val locator: Locator, val style: Style) {
    override fun equals(other: Any?): Boolean =
        other is Decoration && other.id == id && other.locator == locator && other.style == style

    override fun hashCode(): Int = (id.hashCode() * 31 + locator.hashCode()) * 31 + style.hashCode()

    override fun toString(): String = "Decoration(id=$id, locator=$locator, style=$style)"

    interface Style {
        data class Highlight(val tint: Int) : Style

        data class Underline(val tint: Int) : Style
    }
}
