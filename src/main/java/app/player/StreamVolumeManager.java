package app.player;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import callbacks.VolumeCallback;

/**
 * The volume and mute state of the player's audio stream (media3's StreamVolumeManager): it
 * listens for volume changes while its receiver is registered and tells its listener of each.
 */
public final class StreamVolumeManager {
    public final Context context;
    public final Handler handler;
    public final VolumeCallback listener;
    public final AudioManager audioManager;
    public int streamType;
    public int volume;
    public boolean muted;
    public h1.v_2 receiver;

    public StreamVolumeManager(Context context, Handler handler, VolumeCallback listener) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.listener = listener;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.streamType = 3;
        this.volume = audioManager.getStreamVolume(streamType);
        this.muted = audioManager.isStreamMute(streamType);
        h1.v_2 volumeReceiver = new h1.v_2(this, handler);
        try {
            this.context.registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
            this.receiver = volumeReceiver;
        } catch (RuntimeException e) {
            h1.a_2.n("StreamVolumeManager", "Error registering stream volume receiver", e);
        }
    }

    /** The least volume of the stream. */
    public int getMinVolume() {
        return audioManager.getStreamMinVolume(streamType);
    }

    /** Mutes or unmutes the stream. */
    public void setMuted(boolean mute) {
        audioManager.adjustStreamVolume(streamType, mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 1);
        updateVolume();
    }

    /** Reads the volume and mute state again and tells the listener when either changed. */
    public void updateVolume() {
        int newVolume = audioManager.getStreamVolume(streamType);
        boolean newMuted = audioManager.isStreamMute(streamType);
        if (volume != newVolume || muted != newMuted) {
            volume = newVolume;
            muted = newMuted;
            listener.onStreamVolumeChanged(newVolume, newMuted);
        }
    }
}
