package ba

import app.reader2.SettingsChangeObserver
import kotlinx.coroutines.flow.FlowCollector
import me.emit

/** Collectors of the audio navigator. */
object g_2 {
    /** Hands each of the player's settings on to SettingsChangeObserver. */
    @JvmField
    val r: FlowCollector<Any?> = FlowCollector { SettingsChangeObserver.INSTANCE.emit(it) }
}
