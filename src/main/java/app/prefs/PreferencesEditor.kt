package app.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Preferences being edited, [preferences]. */
class HyperlinkSpec(@JvmField val preferences: MutablePreferences) {
    /** Sets the boolean preference [state] to [value]. */
    fun update(state: ReaderState, value: Boolean) {
        preferences[state.key] = value
    }
}
