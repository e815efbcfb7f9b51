/*
 * Maps reader settings onto Readium CSS. It picks the stylesheet set from text direction and
 * language, turns each preference into a user property, and returns a copy of the given css with
 * the new layout and properties. It also holds a helper that notifies a remote controller and
 * ignores a RemoteException.
 */
package g

import app.events.LayoutConfig
import app.events.LayoutMode
import app.reader.EpubSettings
import app.text.Languages
import bg.ReadiumCss
import bg.UserProperties
import org.readium.r2.navigator.preferences.ColumnCount
import org.readium.r2.navigator.preferences.ImageFilter
import org.readium.r2.navigator.preferences.ReadingProgression
import org.readium.r2.navigator.preferences.Theme

/** Readium CSS brought up to the reader's settings. */
object e_2 {
    /**
     * [css] with the layout and user settings that [settings] give. The font size is left to the
     * stylesheets unless [useReadiumCssFontSize] is true.
     */
    @JvmStatic
    fun update(css: ReadiumCss, settings: EpubSettings, useReadiumCssFontSize: Any?): ReadiumCss {
        val language = settings.language
        // Checked in order, so vertical text wins over language, and a language that
        // Languages.isCjk accepts wins over right-to-left progression. For example, such a
        // language with RTL progression and no vertical text gets CjkHorizontal.
        val stylesheets = when {
            settings.verticalText -> LayoutMode.CjkVertical
            language != null && Languages.isCjk(language) -> LayoutMode.CjkHorizontal
            settings.readingProgression == ReadingProgression.RTL -> LayoutMode.Rtl
            else -> LayoutMode.Default
        }
        // The advanced properties apply only when publisher styles are off; when they are on, each
        // of typeScale through ligatures is null.
        val advanced = !settings.publisherStyles
        val user = UserProperties(
            view = if (settings.scroll) "readium-scroll-on" else "readium-paged-on",
            colCount = when (settings.columnCount) {
                // Any column count other than ONE or TWO leaves colCount null.
                ColumnCount.ONE -> 1
                ColumnCount.TWO -> 2
                else -> null
            },
            pageMargins = settings.pageMargins,
            appearance = when (settings.theme) {
                // Themes other than DARK and SEPIA give no appearance property.
                Theme.DARK -> "readium-night-on"
                Theme.SEPIA -> "readium-sepia-on"
                else -> null
            },
            darkenImages = settings.imageFilter?.let { it == ImageFilter.DARKEN },
            invertImages = settings.imageFilter?.let { it == ImageFilter.INVERT },
            textColor = settings.textColor,
            backgroundColor = settings.backgroundColor,
            fontOverride = settings.fontFamily != null || settings.textNormalization,
            fontFamily = settings.fontFamily?.let { listOf(it) },
            fontSize = if (useReadiumCssFontSize == true) settings.fontSize else null,
            advancedSettings = advanced,
            typeScale = if (advanced) settings.typeScale else null,
            textAlign = if (advanced) settings.textAlign else null,
            lineHeight = if (advanced) settings.lineHeight else null,
            paraSpacing = if (advanced) settings.paragraphSpacing else null,
            paraIndent = if (advanced) settings.paragraphIndent else null,
            wordSpacing = if (advanced) settings.wordSpacing else null,
            letterSpacing = if (advanced) settings.letterSpacing else null,
            bodyHyphens = if (advanced) settings.hyphens else null,
            ligatures = if (advanced) settings.ligatures else null,
            a11yNormalize = settings.textNormalization,
            overrides = css.userProperties.overrides,
        )
        // copy keeps the rest of css. The user properties are replaced whole, and only overrides
        // are carried over from the old ones.
        return css.copy(layout = LayoutConfig(language, stylesheets, settings.readingProgression), userProperties = user)
    }

    /** Tells a controller that the session disconnected it; a controller already gone is let be. */
    @JvmStatic
    fun m(controller: app.car.session.ControllerBinder) {
        // Only RemoteException is caught; any other exception from the call propagates.
        try {
            controller.a(0)
        } catch (e: android.os.RemoteException) {
        }
    }
}
