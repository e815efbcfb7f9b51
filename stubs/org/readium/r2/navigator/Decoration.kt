// Stand-in for Readium's navigator (kotlin-toolkit, not served): a decoration drawn over a locator's text.
package org.readium.r2.navigator

import org.readium.r2.shared.publication.Locator

data class Decoration(val id: String, val locator: Locator, val style: Style) {
    interface Style {
        data class Highlight(val tint: Int) : Style

        data class Underline(val tint: Int) : Style
    }
}
