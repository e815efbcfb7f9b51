package app.media2

/** The volume and speed the audiobook plays at. */
data class PlaybackSettings(
    @JvmField val volume: Double = 1.0,
    @JvmField val speed: Double = 1.0,
) : w9.i {
    override val b: Double get() = volume
    override val c: Double get() = speed
}
