package l1

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.MediaSource
import app.messaging.PlaybackError
import app.messaging.PlayerApiListener
import app.messaging.MediaItemSpec
import app.messaging.ItemMetadata

/**
 * A player built from [builder]'s settings: media3's ExoPlayer [player], whose state changes and errors
 * reach the listeners added to [D] on the player's own thread.
 */
class b0(builder: k_2) {
    @JvmField
    val player: ExoPlayer = ExoPlayer.Builder(
        builder.context,
        builder.renderersFactory.get() as RenderersFactory,
        builder.d.get() as MediaSource.Factory,
    )
        .setAudioAttributes(builder.k.toMedia3(), builder.l)
        .setHandleAudioBecomingNoisy(builder.m)
        .setSeekBackIncrementMs(builder.r)
        .setSeekForwardIncrementMs(builder.s)
        .build()

    @JvmField
    val D = h1.r_2(player.applicationLooper)

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                D.f(Player.EVENT_PLAYBACK_STATE_CHANGED) { (it as PlayerApiListener).p(playbackState) }
            }

            override fun onPlayerError(error: PlaybackException) {
                val failure = PlaybackError(error.message, error, error.errorCode)
                D.f(Player.EVENT_PLAYER_ERROR) { (it as PlayerApiListener).c(failure) }
            }
        })
    }

    /** Replaces the playlist with [items]. */
    fun v1(items: List<MediaItemSpec>) = player.setMediaItems(items.map { it.toMediaItem() })

    fun P0(metadata: ItemMetadata) {
        player.playlistMetadata = metadata.metadata
    }

    /** Moves to [positionMs] into item [index]. */
    fun f2(positionMs: Long, index: Int) = player.seekTo(index, positionMs)

    fun K(listener: PlayerApiListener) = D.e(listener)

    /** Starts loading the playlist. */
    fun g() = player.prepare()
}
