package app.reader

import org.readium.r2.navigator.preferences.Color
import org.readium.r2.navigator.preferences.FontFamily

/** Reading preferences for the EPUB navigator; a null field lets the navigator choose. */
data class EpubPreferences(
    @JvmField val fontFamily: FontFamily? = null,
    @JvmField val fontSize: Double? = null,
    @JvmField val fontWeight: Double? = null,
    @JvmField val scroll: Boolean? = null,
    @JvmField val backgroundColor: Color? = null,
    @JvmField val textColor: Color? = null,
    @JvmField val pageMargins: Double? = null,
)
