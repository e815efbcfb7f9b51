/*
 * Adapts the read-aloud player to media3's SimpleBasePlayer so a media session can drive it. State
 * flows one way: each player event and each value of the controller's queue calls invalidateState,
 * and media3 then rebuilds its view through getState, which reads everything from the player.
 * Commands flow the other way through the handle methods, each calling the player at once.
 * handleRelease cancels the queue watcher before releasing the player.
 */
package app.player

import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import app.messaging.PlaybackSpeed
import app.messaging.PlayerApiListener
import app.messaging.PlayerApi
import app.messaging.PlayerTimelineWindow
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The read-aloud [player] as media3's Player, which the media service's session plays: its items
 * and the one read, whether it plays, its state and error, taken up again on each of its events and
 * each new utterance; play, pause, stop, speed and pitch, and the device volume go to it.
 */
class SessionPlayer(private val player: PlayerImpl) : SimpleBasePlayer(player.P1()), PlayerApiListener {
    /**
     * A main-thread scope for the queue watcher, which lives until handleRelease cancels it.
     */
    private val scope = MainScope()

    init {
        player.W0(this)
        // The queue's values are never read; any emission just marks the state as stale.
        scope.launch { player.controller.queue.collect { invalidateState() } }
    }

    override fun onEvents(player: PlayerApi, events: FlagSet) = invalidateState()

    override fun getState(): State {
        val timeline = player.N1()
        // Each index is read into a fresh scratch window and only its item is kept; the media id
        // serves as both the entry's uid and the item's id.
        val items = (0 until timeline.o()).map { index ->
            val item = timeline.m(index, PlayerTimelineWindow(), 0L).c
            MediaItemData.Builder(item.mediaId)
                .setMediaItem(MediaItem.Builder().setMediaId(item.mediaId).setMediaMetadata(item.metadata.metadata).build()).build()
        }
        val commands = Player.Commands.Builder()
        // Only keys whose value is true are added, so a set mapping one command to true and
        // another to false makes just the first available.
        player.B().commands.let { set -> for (i in 0 until set.size()) if (set.valueAt(i)) commands.add(set.keyAt(i)) }
        return State.Builder()
            .setAvailableCommands(commands.build())
            .setPlaybackParameters(player.s().let { PlaybackParameters(it.speed, it.pitch) })
            .setPlaylist(items)
            .setCurrentMediaItemIndex(player.y1())
            .setPlaylistMetadata(player.m1().metadata)
            .setPlayWhenReady(player.e(), Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackState(player.g1())
            .setPlayerError(player.O0())
            .setAudioAttributes(player.a0().toMedia3())
            .setDeviceInfo(player.c0().let { DeviceInfo.Builder(it.playbackType).setMinVolume(it.minVolume).setMaxVolume(it.maxVolume).build() })
            .setDeviceVolume(player.v())
            .setIsDeviceMuted(player.O1())
            .build()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> = done { player.Q0(playWhenReady) }

    override fun handleSetPlaybackParameters(parameters: PlaybackParameters): ListenableFuture<*> =
        done { player.n(PlaybackSpeed(parameters.speed, parameters.pitch)) }

    override fun handleStop(): ListenableFuture<*> = done { player.stop() }

    override fun handleSetDeviceVolume(deviceVolume: Int, flags: Int): ListenableFuture<*> = done { player.g0(deviceVolume, flags) }

    override fun handleRelease(): ListenableFuture<*> = done {
        scope.cancel()
        player.release()
    }

    /**
     * Runs the action on the calling thread before returning, so the future is already complete;
     * an exception from the action is thrown rather than put into the future.
     */
    private fun done(action: () -> Unit): ListenableFuture<*> {
        action()
        return Futures.immediateVoidFuture()
    }
}
