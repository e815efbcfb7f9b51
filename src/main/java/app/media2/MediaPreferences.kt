package app.media2

/** Audio preferences from Flutter; a null field keeps the current setting. */
data class MediaPreferences(
    @JvmField val volume: Double? = null,
    @JvmField val speed: Double? = null,
)
