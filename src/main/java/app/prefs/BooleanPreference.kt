package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey

/** The key of a boolean preference, by its [name]. */
class BooleanPreference(@JvmField val name: String) {
    @JvmField
    val key = booleanPreferencesKey(name)
}
