package app.reader

import org.readium.r2.navigator.preferences.Color
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.navigator.preferences.Theme

/** Reading preferences for the EPUB navigator; a null field lets the navigator choose. */
data class EpubPreferences(
    @JvmField val fontFamily: FontFamily? = null,
    @JvmField val fontSize: Double? = null,
    @JvmField val fontWeight: Double? = null,
    @JvmField val scroll: Boolean? = null,
    @JvmField val backgroundColor: Color? = null,
    @JvmField val textColor: Color? = null,
    @JvmField val pageMargins: Double? = null,
    @JvmField val letterSpacing: Double? = null,
    @JvmField val lineHeight: Double? = null,
    @JvmField val paragraphSpacing: Double? = null,
    @JvmField val wordSpacing: Double? = null,
    @JvmField val theme: Theme? = null,
)
