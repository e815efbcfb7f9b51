package app.reader

import app.events.LayoutMode
import qg.EpubLayout

/**
 * Reads one part of a reading preference from the store's current state: the preference itself,
 * the setting in effect, or whether it takes effect (the layout reflows, and for spacing the
 * publisher's styles are off).
 */
class SettingAccessor(private val store: SettingsStore, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val state = store.state as ReaderState
        val preferences = state.preferences
        val settings = state.settings
        val reflowable = store.context == EpubLayout.REFLOWABLE
        val ownStyles = reflowable && !settings.publisherStyles
        return when (index) {
            0 -> preferences.fontSize
            1 -> preferences.letterSpacing
            2 -> settings.letterSpacing
            3, 16 -> ownStyles && state.layout.stylesheets == LayoutMode.Default
            4 -> preferences.paragraphSpacing
            5 -> settings.paragraphSpacing
            6, 13 -> ownStyles
            7 -> preferences.theme
            8 -> settings.lineHeight
            9 -> settings.theme
            12 -> preferences.lineHeight
            14 -> preferences.wordSpacing
            15 -> settings.wordSpacing
            17 -> settings.fontSize
            else -> reflowable
        }
    }
}
