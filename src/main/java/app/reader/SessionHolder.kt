package app.reader

import app.media2.MediaSessionBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A media session in use: the job that listens to it, its binder, and the scope of its work. */
class SessionHolder(@JvmField val scope: CoroutineScope) {
    @JvmField
    var listener: Job? = null

    @JvmField
    var session: MediaSessionBinder? = null
}
