/*
 * Checks the mappers that turn Flutter maps into Readium values. Decorations take their locator
 * and a style whose tint is a hex colour, and an unknown style name falls back to a highlight. A
 * missing locator or a tint that does not parse gives null. EPUB preferences are read from string
 * values, and a colour that does not parse returns the default preferences.
 */
package app.media2

import android.graphics.Color
import app.reader.EpubPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.preferences.FontFamily
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadiumMappersTest {
    /**
     * The locator map is written as Dart would send it, with a progression of 0.5.
     */
    private val locator = mapOf("href" to "ch1.xhtml", "type" to "application/xhtml+xml", "locations" to mapOf("progression" to 0.5))

    @Test
    fun mapsDecorationsFromFlutterMaps() {
        // "#ff0000" parses to Color.RED, giving an underline in that colour.
        val underline = decorationFromMap(mapOf("id" to "d1", "locator" to locator, "style" to mapOf("style" to "underline", "tint" to "#ff0000")))!!
        assertEquals(Decoration.Style.Underline(Color.RED), underline.style)
        assertEquals(0.5, underline.locator.u.s!!, 0.0)
        // A style name other than the ones known falls back to Highlight, keeping the tint.
        assertEquals(Decoration.Style.Highlight(Color.BLUE), decorationStyleFromMap(mapOf("style" to "other", "tint" to "#0000ff")))
        // A missing locator, or a colour that does not parse, drops the decoration.
        assertNull(decorationFromMap(mapOf("id" to "d2", "style" to mapOf("style" to "underline", "tint" to "#ff0000"))))
        assertNull(decorationFromMap(mapOf("id" to "d3", "locator" to locator, "style" to mapOf("style" to "underline", "tint" to "red-ish"))))
    }

    @Test
    fun mapsEpubPreferencesAndFallsBackToDefaultsOnABadColour() {
        // "verticalScroll" sets scroll; "wide" is no number, and the expected result has no page
        // margins.
        val preferences = epubPreferencesFromMap(mapOf("fontFamily" to "Serif", "fontSize" to "1.5", "verticalScroll" to "true", "pageMargins" to "wide"))
        assertEquals(EpubPreferences(fontFamily = FontFamily("Serif"), fontSize = 1.5, scroll = true), preferences)
        // The bad text colour discards every value, including the valid font size 2, leaving the
        // defaults.
        assertEquals(EpubPreferences(), epubPreferencesFromMap(mapOf("fontSize" to "2", "textColor" to "not a colour")))
    }
}
