package app.bridge

import app.player.PlayerErrorDispatcher
import app.player.PlayerImpl
import app.player.PlayerStateDispatcher
import kotlin.coroutines.Continuation
import tasks.ErrorStatus
import tasks.PlaybackState

/**
 * Work run on each value of a flow, selected by [kind]: 22 takes a TTS player's new PlaybackState
 * into the player [owner] and tells its listeners what changed (error 10, state 4, play when
 * ready 5, playing 7).
 */
class BackgroundTaskLambda(
    private val owner: Any,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    /** With the continuation that Java callers hand in; it is not used. */
    constructor(owner: Any, completion: Continuation<*>?, kind: Int) : this(owner, kind)

    override suspend fun invoke(value: Any?) {
        val player = owner as PlayerImpl
        val previous = player.playbackState
        val next = value as PlaybackState
        player.playbackState = next
        val listeners = player.listenerSet
        if (previous.status != next.status && (previous.status is ErrorStatus || next.status is ErrorStatus)) {
            listeners.f(10, PlayerErrorDispatcher(next, player))
            if (next.status is ErrorStatus) {
                listeners.f(10, PlayerErrorDispatcher(player, next))
            }
        }
        if (PlayerImpl.getMediaType(previous.status) != PlayerImpl.getMediaType(next.status)) {
            listeners.f(4, PlayerStateDispatcher(player, next, 0))
        }
        if (previous.playWhenReady != next.playWhenReady) {
            listeners.f(5, PlayerStateDispatcher(next))
        }
        if (PlayerImpl.isAdPlaying(previous) != PlayerImpl.isAdPlaying(next)) {
            listeners.f(7, PlayerStateDispatcher(player, next, 2))
        }
    }
}
