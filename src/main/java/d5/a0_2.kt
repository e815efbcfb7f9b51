package d5

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The share plugin's sharer: it builds the share intent on [v] and starts it from the activity [s]
 * when there is one, else from the application context [y] as a new task.
 * In its audio form it is the media session an audiobook plays in: [y] is then the flow of the
 * player it presents, null once released.
 */
class a0_2(@JvmField val y: Any, @JvmField var s: Activity?) : app.session.SessionHandle, players.AudioPlayer {
    /** The audio form, on [application]. */
    constructor(application: Application) : this(MutableStateFlow<Any?>(null), null)

    /** Presents [player] in the session. */
    @Suppress("UNCHECKED_CAST")
    fun present(player: Any?) {
        (y as? MutableStateFlow<Any?>)?.value = player
    }

    /** The player [start] presents, such as the read-aloud navigator. */
    @JvmField
    var source: Any? = null

    override fun start() = present(source)

    /** Releases the session: it presents no player any more. */
    fun m() = present(null)

    override fun release() = m()

    @JvmField
    val v: CoroutineDispatcher = Dispatchers.IO

    /** The chooser for a share of the call's "text", with its "subject" and the chooser's "title". */
    fun intentFor(arguments: Map<*, *>): Intent {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, arguments["text"] as String?)
        (arguments["subject"] as String?)?.let { send.putExtra(Intent.EXTRA_SUBJECT, it) }
        return Intent.createChooser(send, arguments["title"] as String?)
    }

    companion object {
        /** Starts [intent] from [sharer]'s activity, or as a new task from its context. */
        @JvmStatic
        fun j(sharer: a0_2, intent: Intent) {
            val activity = sharer.s
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                (sharer.y as Context).startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
