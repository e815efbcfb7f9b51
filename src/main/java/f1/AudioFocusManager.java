package f1;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import app.player.AudioFocusListener;
import focus.FocusCallback;

/**
 * A player's audio focus (media3's AudioFocusManager): setAudioAttributes sets the attributes focus
 * is asked with, handleFocusChange handles a focus change by telling the player playerControl to
 * stop (-1), pause (0) or play (1), abandonAudioFocus gives the
 * focus up.
 */
public final class AudioFocusManager {
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    public FocusCallback playerControl;
    public e1.AudioAttributes attributes;
    public AudioFocusRequest request;

    public AudioFocusManager(Context context, Handler handler, FocusCallback playerControl) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.playerControl = playerControl;
        this.focusListener = new AudioFocusListener(this, handler);
    }

    /** Sets the attributes focus is asked with; a new set gives up the focus held for the old one. */
    public void setAudioAttributes(e1.AudioAttributes audioAttributes) {
        if (attributes != audioAttributes) {
            attributes = audioAttributes;
            abandonAudioFocus();
        }
    }

    /** Asks for focus to play; whether it was granted. */
    public boolean requestAudioFocus() {
        if (attributes == null) {
            return true;
        }
        request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributes.toPlatform())
                .setOnAudioFocusChangeListener(focusListener)
                .build();
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** Gives up the focus, if it is held. */
    public void abandonAudioFocus() {
        if (request != null) {
            audioManager.abandonAudioFocusRequest(request);
            request = null;
        }
    }

    /** Handles a focus change that the listener posted. */
    public void handleFocusChange(int focusChange) {
        FocusCallback player = playerControl;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (player != null) {
                    player.executePlayerCommand(1);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (player != null) {
                    player.executePlayerCommand(0);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (player != null) {
                    player.executePlayerCommand(-1);
                }
                abandonAudioFocus();
                break;
            default:
                break;
        }
    }
}
