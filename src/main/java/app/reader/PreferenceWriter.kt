package app.reader

import org.readium.r2.navigator.preferences.FontFamily

/** Sets the font family preference and rebuilds the store's state from the result. */
class PreferenceWriter(private val kind: Int, private val store: SettingsStore) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val preferences = (store.state as ReaderState).preferences
        store.state = store.createState(preferences.copy(fontFamily = value as FontFamily?))
    }
}
