/*
 * Copies a PlayerStateBuilder's values into a media3 SimpleBasePlayer.State once, in the
 * constructor. The built state is immutable, so later changes to the builder do not reach it.
 */
package app.messaging;

import androidx.media3.common.SimpleBasePlayer;

/** A player's state (media3's SimpleBasePlayer.State), made from what its builder PlayerStateBuilder holds. */
public final class BasePlayerState {
    public final SimpleBasePlayer.State state;

    public BasePlayerState(PlayerStateBuilder b) {
        SimpleBasePlayer.State.Builder builder = new SimpleBasePlayer.State.Builder()
                .setAvailableCommands(b.a)
                .setPlayWhenReady(b.b, b.c)
                .setPlaybackState(b.d)
                .setPlaybackSuppressionReason(b.e)
                .setPlayerError(b.f)
                .setRepeatMode(b.g)
                .setShuffleModeEnabled(b.h)
                .setIsLoading(b.i_2)
                .setSeekBackIncrementMs(b.j)
                .setSeekForwardIncrementMs(b.k)
                .setMaxSeekToPreviousPositionMs(b.l)
                .setPlaybackParameters(b.m.parameters)
                .setTrackSelectionParameters(b.n.parameters)
                .setAudioAttributes(b.o.toMedia3())
                .setVolume(b.p)
                .setVideoSize(b.r)
                .setCurrentCues(b.s)
                .setDeviceInfo(b.t)
                .setDeviceVolume(b.u)
                .setIsDeviceMuted(b.v)
                .setSurfaceSize(b.w)
                .setPlaylistMetadata(b.C.metadata)
                .setCurrentMediaItemIndex(b.D);
        // Only one setPlaylist overload is used. A ready playlist wins when present; otherwise the
        // playlist is assembled from a timeline, tracks and metadata that may be null.
        if (b.y != null) {
            builder.setPlaylist(b.y);
        } else {
            builder.setPlaylist(b.z.timeline, b.A.tracks, b.B != null ? b.B.metadata : null);
        }
        // A fixed content position takes precedence over a supplied one. With neither, media3's
        // default position is left in place.
        if (b.G != null) {
            builder.setContentPositionMs(b.G);
        } else if (b.H != null) {
            builder.setContentPositionMs(b.H::get);
        }
        // The buffered positions are passed as method references, so they are read each time
        // media3 asks rather than stored as one number.
        if (b.J != null) {
            builder.setContentBufferedPositionMs(b.J::get);
        }
        if (b.L != null) {
            builder.setTotalBufferedDurationMs(b.L::get);
        }
        this.state = builder.build();
    }
}
