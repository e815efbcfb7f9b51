package app.media

import app.messaging.PlaybackError
import app.messaging.PlayerApiListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] once [player] is ready to play (state 3), or with the error that stops it. */
class PlayerReadyListener(
    private val continuation: CancellableContinuation<Unit>,
    private val player: l1.b0,
) : PlayerApiListener {
    override fun p(playbackState: Int) {
        if (playbackState == 3 && continuation.isActive) continuation.resume(Unit)
    }

    override fun c(error: PlaybackError) {
        if (continuation.isActive) continuation.resumeWithException(error)
    }
}
