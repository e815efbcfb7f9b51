package tasks

import app.media.TtsError
import playback.PlayerState

/** The read-aloud player's state. */
sealed interface TtsState : PlayerState

/** Nothing is spoken: not started yet, or the publication's end reached. */
object TtsIdle : TtsState

/** Utterances are being read, or ready to be read again on resume. */
object TtsActive : TtsState

/** Reading stopped on [error]. */
class TtsFailure(@JvmField val error: TtsError) : TtsState

/** The player's state, with whether it plays as soon as it can; as a player, it is active only while it plays. */
class TtsPlaybackEvent(@JvmField val state: TtsState, @JvmField val playWhenReady: Boolean) : playback.StatefulPlayer {
    override fun getState(): PlayerState = if (state is TtsActive && !playWhenReady) TtsIdle else state
}

/** The text-to-speech engine failed. */
class EngineError(message: String, cause: Throwable? = null) : TtsError(message, cause), source.TtsEngineError

/** The publication's content could not be read. */
class ContentError(message: String, cause: Throwable? = null) : TtsError(message, cause)
