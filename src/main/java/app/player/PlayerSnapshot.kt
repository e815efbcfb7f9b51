package app.player

/** What a media player is doing: its state, whether it plays once ready, and its item's index. */
data class PlayerSnapshot(
    val state: PlayerStatus,
    val isPlayWhenReady: Boolean,
    val index: Int,
)
