package download

import dev.mulev.flureadium.PluginMediaService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Moves the media session's player by one step: variant 1 back, variant 2 forward, by the
 * player's own seek increments.
 */
class SeekStepJob(
    private val arity: Int,
    private val completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = PluginMediaService.instance?.librarySession?.player ?: return
        when (variant) {
            1 -> player.seekBack()
            else -> player.seekForward()
        }
    }
}
