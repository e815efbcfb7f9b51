package app.audio

import app.player.PlayerStatus
import app.time.PositionInfo

/** A change of the audiobook player: its state, whether it plays once ready, and its position. */
data class AudioEvent(
    @JvmField val state: PlayerStatus,
    @JvmField val playWhenReady: Boolean,
    @JvmField val position: PositionInfo,
)
