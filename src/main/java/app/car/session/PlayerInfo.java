package app.car.session;

import android.os.Bundle;

import androidx.media3.common.Player;

/** What a session's player is doing: its state, whether it plays, its position and its item count. */
public final class PlayerInfo {
    /** The key of an in-process player info binder. */
    public static final String o0_2 = "inProcessBinder";

    public final int playbackState;
    public final boolean playWhenReady;
    public final long positionMs;
    public final int itemCount;
    public final boolean tracksIncluded;
    /** The timeline and tracks sent with it. */
    public e1.Timeline j = e1.Timeline.EMPTY;
    public e1.Tracks F = e1.Tracks.EMPTY;

    public PlayerInfo(int playbackState, boolean playWhenReady, long positionMs, int itemCount, boolean tracksIncluded) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.positionMs = positionMs;
        this.itemCount = itemCount;
        this.tracksIncluded = tracksIncluded;
    }

    /**
     * The info a controller with [commands] may see: no position without command 16 (get current
     * item), no items when the timeline is excluded, no tracks when they are.
     */
    public PlayerInfo p(e1.PlayerCommands commands, boolean excludeTimeline, boolean excludeTracks) {
        PlayerInfo filtered = new PlayerInfo(playbackState, playWhenReady, commands.contains(Player.COMMAND_GET_CURRENT_MEDIA_ITEM) ? positionMs : 0,
                excludeTimeline ? 0 : itemCount, tracksIncluded && !excludeTracks);
        filtered.j = excludeTimeline ? e1.Timeline.EMPTY : j;
        filtered.F = excludeTracks ? e1.Tracks.EMPTY : F;
        return filtered;
    }

    public Bundle s(int controllerVersion) {
        Bundle bundle = new Bundle();
        bundle.putInt("playbackState", playbackState);
        bundle.putBoolean("playWhenReady", playWhenReady);
        bundle.putLong("positionMs", positionMs);
        bundle.putInt("itemCount", itemCount);
        bundle.putBoolean("tracksIncluded", tracksIncluded);
        return bundle;
    }
}
