package vf

/** Picks the voice of a language among the voices chosen per language, matched as [matching] says. */
class q_2(@JvmField val matching: n_2) {
    /** The voice name chosen for [language], or null for the engine's own. */
    fun voiceFor(language: String?, voices: Map<String, String>): String? {
        if (language == null) return null
        return when (matching) {
            n_2.r -> voices[language] ?: voices[language.substringBefore('-')]
        }
    }
}

/** How a language is matched to the voices chosen per language. */
enum class n_2 {
    /** On its whole tag, else on its primary subtag ("en-US", then "en"). */
    r,
}
