package ag

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Edits of a preferences store; kind 4 puts [value] under [key], or removes the key when the
 * value is null.
 */
class r_2(
    private val key: Preferences.Key<*>,
    private val value: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: MutablePreferences) {
        if (value == null) preferences.remove(key) else preferences[key as Preferences.Key<Any>] = value
    }
}
