package players

/** A player that starts presenting itself, for example in the media session, once playback is active. */
interface AudioPlayer {
    fun start()
}
