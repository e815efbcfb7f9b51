package session

import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession

/** A media library session as its legacy browser stub sees it: its controllers and its custom actions. */
interface LibrarySession {
    val controllers: Controllers
    val legacyStub: LegacyStub

    interface Controllers {
        fun isCommandAvailable(controller: MediaSession.ControllerInfo, commandCode: Int): Boolean
    }

    interface LegacyStub {
        val customActions: List<CommandButton>

        fun updateActions()
    }
}
