package ag

import app.audio.AudioEvent

/**
 * One-argument functions: [kind] 2 and 3 are the keys by which the audio navigator tells a new
 * player state (its status and readiness) and a new position; 13 makes the reader's error of a
 * failure to read a resource.
 */
class f_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> (value as AudioEvent).let { Pair(it.state, it.playWhenReady) }
        3 -> (value as AudioEvent).position
        13 -> app.media2.PublicationOpenError(yg.ThrowableError(value as Throwable), 3)
        else -> throw IllegalArgumentException("function kind $kind")
    }
}
