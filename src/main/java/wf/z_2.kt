package wf

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import java.util.Locale
import app.bridge.SuspendStepLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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
        request.language?.let {
            val available = tts.setLanguage(Locale.forLanguageTag(it))
            if (available == TextToSpeech.LANG_MISSING_DATA || available == TextToSpeech.LANG_NOT_SUPPORTED) {
                x?.v(request.a, voices.MissingLanguageData(it))
                return
            }
        }
        request.voice?.let { name -> tts.voices?.firstOrNull { it.name == name }?.let { tts.voice = it } }
        tts.speak(request.b, TextToSpeech.QUEUE_ADD, null, request.a)
    }

    /** Starts the Android engine on [context]; the requests made meanwhile wait until it is ready. */
    fun start(context: Context) {
        val main = Handler(Looper.getMainLooper())
        var engine: TextToSpeech? = null
        // The engine may report before its constructor returns: its answer is handled once it has.
        engine = TextToSpeech(context) { status ->
            main.post {
                r.complete(if (status == TextToSpeech.SUCCESS) engine else null)
                // The waiting requests are spoken, or each fails (SuspendStepLambda 25).
                CoroutineScope(Dispatchers.Main.immediate).launch { SuspendStepLambda(this@z_2, 25).invoke(this) }
            }
        }
    }

    /** Speaks [request] once the engine is ready; it fails at once when the engine could not start. */
    fun speak(request: p_2) {
        when (val state = y) {
            is s_2 -> state.v.add(request)
            is q_2 -> d(state.a, request)
            else -> x?.v(request.a, l_2.b)
        }
    }

    /** Uses the voice [settings] from the next utterance on. */
    fun update(settings: f0) {
        w.value = settings
        (y as? q_2)?.a?.let {
            it.setSpeechRate(settings.d.toFloat())
            it.setPitch(settings.c.toFloat())
        }
    }

    /** Stops speaking and drops the requests still waiting. */
    fun stop() {
        when (val state = y) {
            is s_2 -> state.v.clear()
            is q_2 -> state.a.stop()
        }
    }

    /** Shuts the engine down, now or as soon as it has started. */
    fun close() {
        z = true
        (y as? q_2)?.a?.shutdown()
    }

    /** What the engine tells of its utterances, by their ids. */
    interface Listener {
        fun onStart(id: String)

        fun onDone(id: String)

        /** The utterance [id] failed with [error]. */
        fun v(id: String, error: Any?)

        /** The engine is about to speak the characters [start] to [end] of the utterance [id]. */
        fun onRange(id: String, start: Int, end: Int) {}
    }

    companion object B {
        /** The engine [start] gave, once it has; null before or when it could not start. */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun a(started: CompletableDeferred<TextToSpeech?>): TextToSpeech? = if (started.isCompleted) started.getCompleted() else null
    }
}
