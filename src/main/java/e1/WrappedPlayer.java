/*
 * Forwards calls under short names to the media3 Player held in player, each method making one
 * Player call apart from Q1, which reads the volume before setting it. Getters return media3
 * values as they are or wrap them in a new messaging object per call. Setters unwrap those objects
 * or convert MediaItemSpec values through toMediaItem. The one piece of state besides player is
 * unmutedVolume, which Q1 writes and Z0 reads. Nothing here checks the calling thread, so the
 * wrapped player's threading rules apply as they are.
 */
package e1;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Size;

import app.messaging.PlayerTimeline;
import app.messaging.MediaItemSpec;
import app.messaging.ItemMetadata;
import app.messaging.TrackSelectionSettings;
import app.messaging.CurrentTracks;

import java.util.ArrayList;
import java.util.List;

/** A media3 Player, called by the names the forwarding player uses. */
public class WrappedPlayer {
    /**
     * The player that every call goes to. The constructor stores it as given, and it is public so
     * callers can reach Player members not forwarded here.
     */
    public final Player player;
    /** The volume to go back to when unmuted. */
    private float unmutedVolume = 1f;

    public WrappedPlayer(Player player) {
        this.player = player;
    }

    /**
     * Converts a raw list of MediaItemSpec to media3 items in the same order through toMediaItem.
     * An empty list gives an empty list, and an element of any other type fails with
     * ClassCastException.
     */
    private static List<androidx.media3.common.MediaItem> items(List list) {
        List<androidx.media3.common.MediaItem> out = new ArrayList<>();
        for (Object item : list) {
            out.add(((MediaItemSpec) item).toMediaItem());
        }
        return out;
    }

    public Looper P1() { return player.getApplicationLooper(); }
    public void W0(Player.Listener listener) { player.addListener(listener); }
    public boolean z1(int command) { return player.isCommandAvailable(command); }
    /**
     * Copies media3's audio attribute fields one by one into this package's AudioAttributes,
     * always passing true as the last argument. k1 goes the other way through toMedia3.
     */
    public AudioAttributes a0() {
        androidx.media3.common.AudioAttributes a = player.getAudioAttributes();
        return new AudioAttributes(a.contentType, a.flags, a.usage, a.allowedCapturePolicy, a.spatializationBehavior, a.isContentSpatialized, true);
    }
    public Player.Commands B() { return player.getAvailableCommands(); }
    public CueGroup q1() { return player.getCurrentCues(); }
    public int y1() { return player.getCurrentMediaItemIndex(); }
    public DeviceInfo c0() { return player.getDeviceInfo(); }
    public int v() { return player.getDeviceVolume(); }
    public boolean O1() { return player.isDeviceMuted(); }
    public boolean m() { return player.isLoading(); }
    public long N() { return player.getMaxSeekToPreviousPosition(); }
    /**
     * b1_2 here, and CurrentTracks, ItemMetadata, PlayerTimeline and TrackSelectionSettings below,
     * are built anew on each call, so two calls give two distinct objects around media3's values.
     */
    public b1_2 s() { return new b1_2(player.getPlaybackParameters()); }
    public int g1() { return player.getPlaybackState(); }
    public int I1() { return player.getPlaybackSuppressionReason(); }
    public PlaybackException O0() { return player.getPlayerError(); }
    public CurrentTracks j1() { return new CurrentTracks(player.getCurrentTracks()); }
    public ItemMetadata g2() { return new ItemMetadata(player.getMediaMetadata()); }
    public ItemMetadata m1() { return new ItemMetadata(player.getPlaylistMetadata()); }
    public PlayerTimeline N1() { return new PlayerTimeline(player.getCurrentTimeline()); }
    public boolean e() { return player.getPlayWhenReady(); }
    public int L1() { return player.getRepeatMode(); }
    public long l2() { return player.getSeekBackIncrement(); }
    public long S0() { return player.getSeekForwardIncrement(); }
    public boolean S1() { return player.getShuffleModeEnabled(); }
    public Size n0() { return player.getSurfaceSize(); }
    public TrackSelectionSettings V1() { return new TrackSelectionSettings(player.getTrackSelectionParameters()); }
    public VideoSize W() { return player.getVideoSize(); }
    public float Y() { return player.getVolume(); }
    /**
     * All are in milliseconds as media3 gives them. While an ad plays, media3 reports the content
     * position apart from the ad's position, so currentPositionMs and contentPositionMs can
     * differ.
     */
    public long currentPositionMs() { return player.getCurrentPosition(); }
    public long bufferedPositionMs() { return player.getBufferedPosition(); }
    public long totalBufferedDurationMs() { return player.getTotalBufferedDuration(); }
    public long contentPositionMs() { return player.getContentPosition(); }
    public long contentBufferedPositionMs() { return player.getContentBufferedPosition(); }

    /**
     * Each MediaItemSpec is turned into a media3 item at call time, so the player never holds the
     * spec itself.
     */
    public void V(int index, MediaItemSpec item) { player.addMediaItem(index, item.toMediaItem()); }
    public void X0(int index, List items) { player.addMediaItems(index, items(items)); }
    public void E0() { player.clearVideoSurface(); }
    public void i1(int flags) { player.decreaseDeviceVolume(flags); }
    /**
     * The overloads without a flags argument (d0, R1, E1, Y1) call media3's deprecated versions,
     * which is why their warnings are suppressed.
     */
    @SuppressWarnings("deprecation")
    public void d0() { player.decreaseDeviceVolume(); }
    public void h0(int flags) { player.increaseDeviceVolume(flags); }
    @SuppressWarnings("deprecation")
    public void R1() { player.increaseDeviceVolume(); }
    public void F1(int index, int newIndex) { player.moveMediaItem(index, newIndex); }
    public void G1(int fromIndex, int toIndex, int newIndex) { player.moveMediaItems(fromIndex, toIndex, newIndex); }
    public void g() { player.prepare(); }
    public void release() { player.release(); }
    public void v0(int index) { player.removeMediaItem(index); }
    public void D0(int fromIndex, int toIndex) { player.removeMediaItems(fromIndex, toIndex); }
    public void f0(int index, MediaItemSpec item) { player.replaceMediaItem(index, item.toMediaItem()); }
    public void o0(int fromIndex, int toIndex, List items) { player.replaceMediaItems(fromIndex, toIndex, items(items)); }
    public void k1(AudioAttributes attributes, boolean handleAudioFocus) { player.setAudioAttributes(attributes.toMedia3(), handleAudioFocus); }
    /**
     * Takes flags before muted, while media3 takes muted first, so callers must pass them in this
     * method's order.
     */
    public void b0(int flags, boolean muted) { player.setDeviceMuted(muted, flags); }
    @SuppressWarnings("deprecation")
    public void E1(boolean muted) { player.setDeviceMuted(muted); }
    public void g0(int volume, int flags) { player.setDeviceVolume(volume, flags); }
    @SuppressWarnings("deprecation")
    public void Y1(int volume) { player.setDeviceVolume(volume); }
    public void x0(MediaItemSpec item) { player.setMediaItem(item.toMediaItem()); }
    public void h2(List items) { player.setMediaItems(items(items)); }
    public void x1(MediaItemSpec item, long startPositionMs) { player.setMediaItem(item.toMediaItem(), startPositionMs); }
    public void N0(List items, int startIndex, long startPositionMs) { player.setMediaItems(items(items), startIndex, startPositionMs); }
    public void Q0(boolean playWhenReady) { player.setPlayWhenReady(playWhenReady); }
    /**
     * n, P0 and M0 hand media3 the value held inside the wrapper, not the wrapper.
     */
    public void n(b1_2 parameters) { player.setPlaybackParameters(parameters.parameters); }
    public void P0(ItemMetadata metadata) { player.setPlaylistMetadata(metadata.metadata); }
    public void C1(int repeatMode) { player.setRepeatMode(repeatMode); }
    public void H(boolean shuffleModeEnabled) { player.setShuffleModeEnabled(shuffleModeEnabled); }
    public void M0(TrackSelectionSettings parameters) { player.setTrackSelectionParameters(parameters.parameters); }
    public void m0(SurfaceView view) { player.setVideoSurfaceView(view); }
    public void d2(TextureView view) { player.setVideoTextureView(view); }
    public void G0(SurfaceHolder holder) { player.setVideoSurfaceHolder(holder); }
    public void w(Surface surface) { player.setVideoSurface(surface); }
    public void I0(float volume) { player.setVolume(volume); }
    /** Mutes the player, keeping its volume for Z0. */
    public void Q1() {
        // Only a volume above zero is kept, so muting twice does not overwrite the saved volume
        // with 0. Example: at 0.6, Q1 stores 0.6 and sets 0; a second Q1 sees 0 and keeps 0.6. Z0
        // before any Q1 sets the volume to 1, the field's starting value.
        if (player.getVolume() > 0f) {
            unmutedVolume = player.getVolume();
        }
        player.setVolume(0f);
    }
    /** Gives back the volume the player had before Q1. */
    public void Z0() { player.setVolume(unmutedVolume); }
    public void stop() { player.stop(); }
    public void Z() { player.seekToDefaultPosition(); }
    /**
     * Seeks within the current item. f2 below takes the position first and the item index second,
     * and swaps them for media3's seekTo(index, position).
     */
    public void B0(long positionMs) { player.seekTo(positionMs); }
    public void X() { player.seekToPreviousMediaItem(); }
    /**
     * K0 and b2 use media3's seekToPrevious and seekToNext, which can seek within the current
     * item. X and f1 move only between items.
     */
    public void K0() { player.seekToPrevious(); }
    public void f1() { player.seekToNextMediaItem(); }
    public void b2() { player.seekToNext(); }
    public void f2(long positionMs, int mediaItemIndex) { player.seekTo(mediaItemIndex, positionMs); }
    /**
     * Each step is the increment that l2 or S0 reports.
     */
    public void e2() { player.seekBack(); }
    public void c2() { player.seekForward(); }
}
