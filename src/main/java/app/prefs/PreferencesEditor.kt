package app.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Preferences being edited, [preferences]. */
class PreferencesEditor(@JvmField val preferences: MutablePreferences) {
    /** Sets the boolean preference [state] to [value]. */
    fun update(state: BooleanPreference, value: Boolean) {
        preferences[state.key] = value
    }
}
