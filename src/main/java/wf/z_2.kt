package wf

import android.speech.tts.TextToSpeech
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Android text-to-speech engine: [r] gets the engine once it started (null when it could not),
 * [y] is its state ([s_2] starting with the requests queued meanwhile, [q_2] ready, [r_2] failed),
 * [x] hears of each utterance, [w] holds the voice settings, and [z] is set once it is closed.
 */
class z_2 {
    @JvmField
    val r = CompletableDeferred<TextToSpeech?>()

    @JvmField
    var y: Any = s_2(ArrayList())

    @JvmField
    var x: Listener? = null

    @JvmField
    val w = MutableStateFlow(f0(1.0, 1.0))

    @JvmField
    var z: Boolean = false

    /** Speaks [request] after what is queued on [tts], in its language when it has one. */
    fun d(tts: TextToSpeech, request: p_2) {
        request.language?.let { tts.language = Locale.forLanguageTag(it) }
        tts.speak(request.b, TextToSpeech.QUEUE_ADD, null, request.a)
    }

    /** What the engine tells of its utterances, by their ids. */
    interface Listener {
        fun onStart(id: String)

        fun onDone(id: String)

        /** The utterance [id] failed with [error]. */
        fun v(id: String, error: Any?)
    }

    companion object B {
        /** The engine [started] gave, once it has; null before or when it could not start. */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun a(started: CompletableDeferred<TextToSpeech?>): TextToSpeech? = if (started.isCompleted) started.getCompleted() else null
    }
}
