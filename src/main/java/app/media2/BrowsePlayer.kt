package app.media2

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** The media session's player while no publication is open: an empty, idle playlist. */
class BrowsePlayer(looper: Looper) : SimpleBasePlayer(looper) {
    override fun getState(): State =
        State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAll(Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_GET_TIMELINE).build())
            .build()

    override fun handleRelease(): ListenableFuture<*> = Futures.immediateVoidFuture()
}
