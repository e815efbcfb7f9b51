package wf

import android.content.Context
import app.media2.TtsSettings

/**
 * Makes the Android text-to-speech engines the read-aloud player speaks with, on [context]: [defaults]
 * fill the settings left unset, and [voiceSelector] picks the voice of each utterance's language.
 */
class b0(private val context: Context, private val defaults: a_2, private val voiceSelector: vf.q_2) {
    /** A started engine with [settings], telling [listener] of its utterances. */
    fun createEngine(settings: TtsSettings, listener: z_2.Listener): z_2 {
        val engine = z_2()
        engine.x = listener
        engine.w.value = voice(settings)
        engine.start(context)
        return engine
    }

    /** The pitch and speed of [settings], or the defaults. */
    fun voice(settings: TtsSettings): f0 = f0(settings.pitch ?: defaults.pitch, settings.speed ?: defaults.speed)

    /** The request to speak [text] as the utterance [id] in [language], with the voice [settings] choose for it. */
    fun request(id: String, text: String, language: String?, settings: TtsSettings): p_2 =
        p_2(id, text, language, voiceSelector.voiceFor(language, settings.voices))
}

/** The engine's defaults: normal pitch and speed. */
class a_2(@JvmField val pitch: Double = 1.0, @JvmField val speed: Double = 1.0)
