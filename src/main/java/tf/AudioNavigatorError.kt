package tf

/** Why the audio navigator could not be built. */
class AudioNavigatorError(@JvmField val cause: Throwable) {
    override fun toString(): String = "AudioNavigator error: " + cause.message
}
