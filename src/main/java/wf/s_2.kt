package wf

/** The engine is starting; the requests [v] wait until it is ready. */
class s_2(@JvmField val v: ArrayList<p_2>)

/** The engine [a] is ready. */
class q_2(@JvmField val a: android.speech.tts.TextToSpeech)

/** The engine could not start (kind [kind]). */
class r_2(@JvmField val kind: Int)

/** A request to speak [b] as the utterance [a], in [language] (a BCP 47 tag) and with the engine's [voice] when given. */
class p_2(@JvmField val a: String, @JvmField val b: String, @JvmField val language: String? = null, @JvmField val voice: String? = null)

/** The voice settings: pitch [c] and speed [d], 1.0 being normal. */
class f0(@JvmField val c: Double, @JvmField val d: Double)

/** Why an utterance failed; [b]: the engine is not available. */
class l_2(@JvmField val message: String) {
    override fun toString(): String = message

    companion object {
        @JvmField
        val b = l_2("The text-to-speech engine is not available")
    }
}
