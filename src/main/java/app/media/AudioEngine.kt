package app.media

/** An audio engine: its ready player, what it was started for, its session and its preferences. */
class AudioEngine(
    val player: PlayerWrapper,
    val context: PlayerContext,
    val session: PlaybackSession,
    val preferences: PlaybackPreferences,
)
