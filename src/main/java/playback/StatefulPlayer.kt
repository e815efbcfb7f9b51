package playback

/** A player's state. */
interface PlayerState

/** A player whose [getState] tells what it is doing. */
interface StatefulPlayer {
    fun getState(): PlayerState
}
