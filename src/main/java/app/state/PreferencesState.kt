package app.state

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preferences as a map of keys to values; once [frozen] is set, the state is read-only.
 */
class PreferencesState(
    private val preferencesMap: MutableMap<Any?, Any?>,
    startFrozen: Boolean,
) {
    val frozen: Lazy<Any> = lazyOf(AtomicBoolean(startFrozen))

    fun asMap(): Map<Any?, Any?> = Collections.unmodifiableMap(preferencesMap)
}
