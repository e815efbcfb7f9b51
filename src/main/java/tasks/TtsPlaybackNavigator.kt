package tasks

/** A read-aloud navigator: its [player], and [close] to stop reading for good. */
abstract class TtsPlaybackNavigator(@JvmField val player: TtsPlayer) {
    abstract fun close()
}
