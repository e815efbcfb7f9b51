/*
 * Adapts media3's SimpleBasePlayer to an abstract subclass. getState reads the subclass's J2. Each
 * handle override converts media3 arguments (items, audio attributes, playback parameters,
 * metadata, track selection parameters) into the messaging types, calls the matching abstract
 * method and returns its future. Futures not yet done stay in pendingTasks until they complete,
 * except for prepare, setMediaItems and setPlayWhenReady, whose subclass methods return nothing
 * and which answer with x7.ImmediateFuture.NULL. a0_2 calls refresh on each event of the wrapped
 * player, so SimpleBasePlayer takes up J2 again and tells its listeners what changed.
 */
package e1;

import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;

import app.messaging.ClippingConfigurationBuilder;
import app.messaging.BasePlayerState;
import app.messaging.ClippingConfiguration;
import app.messaging.LiveConfigurationBuilder;
import app.messaging.LiveConfiguration;
import app.messaging.LocalConfiguration;
import app.messaging.RequestMetadata;
import app.messaging.MediaItemSpec;
import app.messaging.ItemMetadata;
import app.messaging.TrackSelectionSettings;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * A player whose state and commands are its subclass's (media3's SimpleBasePlayer): J2 gives the
 * state, and each command of media3 runs the subclass's method of the same place, with media items
 * as MediaItemSpec.
 */
public abstract class g2_2 extends SimpleBasePlayer {
    /**
     * The looper becomes the application looper. SimpleBasePlayer runs its handlers and listener
     * calls on it, and verifyThread compares against it.
     */
    protected g2_2(Looper looper) {
        super(looper);
    }

    /** The commands sent to the subclass whose futures have not completed yet. */
    public final java.util.Set<ListenableFuture<?>> pendingTasks = java.util.Collections.synchronizedSet(new java.util.HashSet<ListenableFuture<?>>());

    /** Set once the player is released. */
    public boolean released;

    /** Takes the state up again, as the player it stands for has changed. */
    public final void refresh() {
        // invalidateState makes SimpleBasePlayer call getState, and so J2, again, then send
        // listeners the differences from the last state. SimpleBasePlayer requires this call on
        // the application thread.
        invalidateState();
    }

    /** Fails unless called on the player's application thread. */
    public final void verifyThread() {
        // Looper.myLooper() is null on a thread without a looper, which also fails this check.
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /** The state the subclass gives now. */
    public final BasePlayerState currentState() {
        // Calls J2 directly, bypassing SimpleBasePlayer's kept state, so the result can show
        // changes that refresh has not yet taken up.
        return J2();
    }

    /** Takes up the subclass's state (which state is) and tells the listeners what changed. */
    public final void updateState(BasePlayerState state, boolean positionDiscontinuity, boolean seeked) {
        invalidateState();
    }

    /** Keeps future among the pending commands until it completes. */
    private ListenableFuture<?> track(ListenableFuture<?> future) {
        // A future that is already done is returned without being stored. Otherwise the removal
        // runs through Runnable::run on whatever thread completes the future, which is why the set
        // is synchronized. If the future completes between isDone and addListener, the listener
        // runs at once, right after the add, and removes it.
        if (!future.isDone()) {
            pendingTasks.add(future);
            future.addListener(() -> pendingTasks.remove(future), Runnable::run);
        }
        return future;
    }

    /**
     * Read on every getState call. SimpleBasePlayer compares the state field of the result with
     * the previous one to find the changes to report.
     */
    public abstract BasePlayerState J2();

    /**
     * Each x7.b0 result goes through track as the future SimpleBasePlayer waits on before it takes
     * up the state again.
     */
    public abstract x7.b0 N2(int index, List items);

    public abstract x7.b0 O2();

    public abstract x7.b0 P2(int flags);

    public abstract x7.b0 Q2(int flags);

    public abstract x7.b0 R2(int fromIndex, int toIndex, int newIndex);

    public abstract void S2();

    public abstract x7.b0 T2();

    public abstract x7.b0 U2(int fromIndex, int toIndex);

    public abstract x7.b0 V2(int fromIndex, int toIndex, List items);

    /**
     * Takes the position before the item index, the reverse of handleSeek's order. seekCommand is
     * media3's Player command constant for the kind of seek.
     */
    public abstract x7.b0 W2(long positionMs, int mediaItemIndex, int seekCommand);

    public abstract x7.b0 X2(AudioAttributes audioAttributes, boolean handleAudioFocus);

    /**
     * Flags come before muted, the reverse of handleSetDeviceMuted's order.
     */
    public abstract x7.b0 Y2(int flags, boolean muted);

    public abstract x7.b0 Z2(int volume, int flags);

    public abstract void a3(List items, int startIndex, long startPositionMs);

    public abstract void b3(boolean playWhenReady);

    public abstract x7.b0 c3(b1_2 parameters);

    public abstract x7.b0 d3(ItemMetadata metadata);

    public abstract x7.b0 e3(int repeatMode);

    public abstract x7.b0 f3(boolean shuffleModeEnabled);

    public abstract x7.b0 g3(TrackSelectionSettings parameters);

    public abstract x7.b0 h3(Object output);

    public abstract x7.b0 i3(float volume);

    public abstract x7.b0 j3(float volume, int operation);

    public abstract x7.b0 k3();

    /**
     * Returns the state field of a fresh J2 result. SimpleBasePlayer calls this on the application
     * thread whenever it needs the state.
     */
    @Override
    protected final State getState() {
        return J2().state;
    }

    /** A media item as the subclass takes it. DRM settings are not carried over. */
    static MediaItemSpec item(MediaItem item) {
        // media3 gives every MediaItem non-null clipping and live configurations, so only
        // localConfiguration needs the null check below.
        MediaItem.ClippingConfiguration clipping = item.clippingConfiguration;
        ClippingConfigurationBuilder clip = new ClippingConfigurationBuilder();
        clip.builder.setStartPositionMs(clipping.startPositionMs).setEndPositionMs(clipping.endPositionMs)
                .setRelativeToLiveWindow(clipping.relativeToLiveWindow)
                .setRelativeToDefaultPosition(clipping.relativeToDefaultPosition)
                .setStartsAtKeyFrame(clipping.startsAtKeyFrame);
        MediaItem.LiveConfiguration liveConfiguration = item.liveConfiguration;
        LiveConfigurationBuilder live = new LiveConfigurationBuilder();
        live.builder.setTargetOffsetMs(liveConfiguration.targetOffsetMs).setMinOffsetMs(liveConfiguration.minOffsetMs)
                .setMaxOffsetMs(liveConfiguration.maxOffsetMs).setMinPlaybackSpeed(liveConfiguration.minPlaybackSpeed)
                .setMaxPlaybackSpeed(liveConfiguration.maxPlaybackSpeed);
        MediaItem.LocalConfiguration local = item.localConfiguration;
        // localConfiguration is null for an item with no URI, such as one built from a media id
        // alone, and the spec then gets null too.
        LocalConfiguration localConfiguration = local == null ? null : new LocalConfiguration(local.uri, local.mimeType, null, local.adsConfiguration,
                local.streamKeys, local.customCacheKey, local.subtitleConfigurations, local.imageDurationMs);
        return new MediaItemSpec(item.mediaId, new ClippingConfiguration(clip), localConfiguration, new LiveConfiguration(live),
                new ItemMetadata(item.mediaMetadata), new RequestMetadata(item.requestMetadata));
    }

    /**
     * Converts in list order through item. An empty list gives an empty raw list.
     */
    private static List items(List<MediaItem> mediaItems) {
        List out = new ArrayList();
        for (MediaItem mediaItem : mediaItems) {
            out.add(item(mediaItem));
        }
        return out;
    }

    @Override
    protected final ListenableFuture<?> handleAddMediaItems(int index, List<MediaItem> mediaItems) {
        return track(N2(index, items(mediaItems)));
    }

    @Override
    protected final ListenableFuture<?> handleClearVideoOutput(Object videoOutput) {
        return track(O2());
    }

    @Override
    protected final ListenableFuture<?> handleDecreaseDeviceVolume(int flags) {
        return track(P2(flags));
    }

    @Override
    protected final ListenableFuture<?> handleIncreaseDeviceVolume(int flags) {
        return track(Q2(flags));
    }

    @Override
    protected final ListenableFuture<?> handleMoveMediaItems(int fromIndex, int toIndex, int newIndex) {
        return track(R2(fromIndex, toIndex, newIndex));
    }

    @Override
    protected final ListenableFuture<?> handlePrepare() {
        S2();
        // Not tracked: S2 has already returned, and it hands back no future to wait on.
        return x7.ImmediateFuture.NULL;
    }

    @Override
    protected final ListenableFuture<?> handleRelease() {
        // Set before T2 runs, so released is true even if T2 throws or its future fails.
        released = true;
        return track(T2());
    }

    @Override
    protected final ListenableFuture<?> handleRemoveMediaItems(int fromIndex, int toIndex) {
        return track(U2(fromIndex, toIndex));
    }

    @Override
    protected final ListenableFuture<?> handleReplaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {
        return track(V2(fromIndex, toIndex, items(mediaItems)));
    }

    @Override
    protected final ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        // Reorders the arguments to W2's order: position, then item index.
        return track(W2(positionMs, mediaItemIndex, seekCommand));
    }

    @Override
    protected final ListenableFuture<?> handleSetAudioAttributes(androidx.media3.common.AudioAttributes audioAttributes, boolean handleAudioFocus) {
        // Builds a new AudioAttributes from media3's fields, as WrappedPlayer.a0 does, with true
        // as the last argument.
        return track(X2(new AudioAttributes(audioAttributes.contentType, audioAttributes.flags, audioAttributes.usage,
                audioAttributes.allowedCapturePolicy, audioAttributes.spatializationBehavior,
                audioAttributes.isContentSpatialized, true), handleAudioFocus));
    }

    @Override
    protected final ListenableFuture<?> handleSetDeviceMuted(boolean muted, int flags) {
        return track(Y2(flags, muted));
    }

    @Override
    protected final ListenableFuture<?> handleSetDeviceVolume(int deviceVolume, int flags) {
        return track(Z2(deviceVolume, flags));
    }

    @Override
    protected final ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        a3(items(mediaItems), startIndex, startPositionMs);
        return x7.ImmediateFuture.NULL;
    }

    @Override
    protected final ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        b3(playWhenReady);
        return x7.ImmediateFuture.NULL;
    }

    @Override
    protected final ListenableFuture<?> handleSetPlaybackParameters(PlaybackParameters playbackParameters) {
        // Wraps the media3 value in its messaging type before the call, making a new object each
        // time.
        return track(c3(new b1_2(playbackParameters)));
    }

    @Override
    protected final ListenableFuture<?> handleSetPlaylistMetadata(MediaMetadata playlistMetadata) {
        return track(d3(new ItemMetadata(playlistMetadata)));
    }

    @Override
    protected final ListenableFuture<?> handleSetRepeatMode(int repeatMode) {
        return track(e3(repeatMode));
    }

    @Override
    protected final ListenableFuture<?> handleSetShuffleModeEnabled(boolean shuffleModeEnabled) {
        return track(f3(shuffleModeEnabled));
    }

    @Override
    protected final ListenableFuture<?> handleSetTrackSelectionParameters(TrackSelectionParameters trackSelectionParameters) {
        return track(g3(new TrackSelectionSettings(trackSelectionParameters)));
    }

    @Override
    protected final ListenableFuture<?> handleSetVideoOutput(Object videoOutput) {
        return track(h3(videoOutput));
    }

    @Override
    protected final ListenableFuture<?> handleSetVolume(float volume) {
        return track(i3(volume));
    }

    @Override
    protected final ListenableFuture<?> handleStop() {
        return track(k3());
    }
}
