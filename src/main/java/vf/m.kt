package vf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tasks.TtsPlaybackEvent
import tasks.TtsPlaybackNavigator
import tasks.TtsPlayer

/** The read-aloud navigator over its [player]: what it plays, where it is, and play, pause and close. */
class m(player: TtsPlayer) : TtsPlaybackNavigator(player) {
    init {
        player.navigator = this
    }

    /** The player's state, with whether it plays. */
    val playback: StateFlow<TtsPlaybackEvent> get() = player.playback

    /** The utterances spoken, each with the range of it being spoken, in order; null at the publication's end. */
    val location: Flow<Pair<og.Locator, og.Locator?>?> = player.location

    /** The locator of the utterance spoken. */
    val currentLocator: Flow<og.Locator> = location.filterNotNull().map { it.first }

    fun play() = player.resume()

    override fun close() = player.close()
}
