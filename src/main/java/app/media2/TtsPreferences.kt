package app.media2

/**
 * The read-aloud preferences Flutter sets: the language and the voice for each language (by the
 * engine's voice name), pitch and speed (1.0 normal), and what the media session shows.
 */
data class TtsPreferences(
    @JvmField val language: String? = null,
    @JvmField val pitch: Double? = null,
    @JvmField val speed: Double? = null,
    @JvmField val voices: Map<String, String>? = null,
    @JvmField val controlPanelInfoType: ControlPanelInfoType? = null,
) {
    companion object {
        /** The preferences in a Flutter map: language, pitch, speed, voices (by language), controlPanelInfoType. */
        @JvmStatic
        fun fromMap(map: Map<*, *>?): TtsPreferences = TtsPreferences(
            map?.get("language") as String?,
            (map?.get("pitch") as Number?)?.toDouble(),
            (map?.get("speed") as Number?)?.toDouble(),
            (map?.get("voices") as Map<*, *>?)?.entries?.associate { (k, v) -> k.toString() to v.toString() },
            (map?.get("controlPanelInfoType") as String?)?.let { name ->
                ControlPanelInfoType.entries.firstOrNull { it.name.replace("_", "").equals(name.replace("_", ""), ignoreCase = true) }
            },
        )
    }

    /** The settings these preferences give; the engine's defaults fill the pitch and speed left unset. */
    fun settings(): TtsSettings = TtsSettings(language, pitch, speed, voices.orEmpty())
}

/** The settings the read-aloud engine speaks with. */
data class TtsSettings(
    @JvmField val language: String?,
    @JvmField val pitch: Double?,
    @JvmField val speed: Double?,
    @JvmField val voices: Map<String, String>,
)

/** What the media session shows while reading aloud: the publication's title first, with the chapter, or the chapter's title first. */
enum class ControlPanelInfoType { STANDARD, STANDARD_WCH, CHAPTER_TITLE }
