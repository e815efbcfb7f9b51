package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey

/** The key of a boolean preference, by its [name]. */
class ReaderState(@JvmField val name: String) {
    @JvmField
    val key = booleanPreferencesKey(name)
}
