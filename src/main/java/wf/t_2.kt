/*
 * Passes the Android engine's utterance events on to the engine's own listener, by utterance id.
 * Both onError overloads report through v: the older one with the string "error", the newer one
 * with the numeric error code.
 */
package wf

import android.speech.tts.UtteranceProgressListener

/** Hands the engine's utterance events on to [listener]. */
class t_2(private val listener: z_2.Listener) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String) = listener.onStart(utteranceId)

    override fun onDone(utteranceId: String) = listener.onDone(utteranceId)

    @Deprecated("Deprecated in Android")
    override fun onError(utteranceId: String) = listener.v(utteranceId, "error")

    override fun onError(utteranceId: String, errorCode: Int) = listener.v(utteranceId, errorCode)

    /**
     * The frame argument is dropped; only the character offsets are passed on.
     */
    override fun onRangeStart(utteranceId: String, start: Int, end: Int, frame: Int) = listener.onRange(utteranceId, start, end)
}
