package app.messaging;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Size;

import java.util.List;

import messaging.LongValueSource;

/**
 * A player's state while it is built (media3's SimpleBasePlayer.State.Builder), field by field:
 * commands a, play-when-ready b and its reason c, playback state d, suppression e, error f, repeat
 * g, shuffle h, loading i_2, seek increments j and k, l, speed m, track selection n, audio o,
 * volume p, video size r, cues s, device info t, device volume u and muted v, surface size w, the
 * playlist y or else the timeline z with tracks A and metadata B, playlist metadata C, current item
 * D, content position G or its supplier H, buffered position J and total buffered duration L.
 */
public final class PlayerStateBuilder {
    public Player.Commands a = Player.Commands.EMPTY;
    public boolean b;
    public int c = Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST;
    public int d = Player.STATE_IDLE;
    public int e = Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    public PlaybackException f;
    public int g = Player.REPEAT_MODE_OFF;
    public boolean h;
    public boolean i_2;
    public long j = androidx.media3.common.C.DEFAULT_SEEK_BACK_INCREMENT_MS;
    public long k = androidx.media3.common.C.DEFAULT_SEEK_FORWARD_INCREMENT_MS;
    public long l = androidx.media3.common.C.DEFAULT_MAX_SEEK_TO_PREVIOUS_POSITION_MS;
    public e1.b1_2 m = new e1.b1_2(PlaybackParameters.DEFAULT);
    public TrackSelectionSettings n = new TrackSelectionSettings(TrackSelectionParameters.DEFAULT);
    public e1.AudioAttributes o = new e1.AudioAttributes(androidx.media3.common.C.AUDIO_CONTENT_TYPE_UNKNOWN, 0, androidx.media3.common.C.USAGE_MEDIA, androidx.media3.common.C.ALLOW_CAPTURE_BY_ALL, androidx.media3.common.C.SPATIALIZATION_BEHAVIOR_AUTO, false, true);
    public float p = 1f;
    public VideoSize r = VideoSize.UNKNOWN;
    public CueGroup s = CueGroup.EMPTY_TIME_ZERO;
    public DeviceInfo t = DeviceInfo.UNKNOWN;
    public int u;
    public boolean v;
    public Size w = Size.UNKNOWN;
    public List y;
    public PlayerTimeline z = new PlayerTimeline(androidx.media3.common.Timeline.EMPTY);
    public CurrentTracks A = CurrentTracks.EMPTY;
    public ItemMetadata B;
    public ItemMetadata C = ItemMetadata.EMPTY;
    public int D;
    public Long G;
    public LongValueSource H;
    public LongValueSource J;
    public LongValueSource L;

    /** Sets the device volume. */
    public void b(int deviceVolume) {
        this.u = deviceVolume;
    }

    /** Sets the player's volume. */
    public void c(float volume) {
        this.p = volume;
    }
}
