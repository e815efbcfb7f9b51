package callbacks;

import app.messaging.f1_2;
import app.player.PlayerImpl;

/** Tells the player's listeners (event 30) of a new stream volume or mute state. */
public final class VolumeCallback {
    public final Object player;

    public VolumeCallback(PlayerImpl player) {
        this.player = player;
    }

    public void onStreamVolumeChanged(int volume, boolean muted) {
        ((PlayerImpl) player).listenerSet.f(30, listener -> ((f1_2) listener).onDeviceVolumeChanged(volume, muted));
    }
}
