package callbacks;

import app.messaging.PlayerApiListener;
import app.player.PlayerImpl;

/** Tells the player's listeners (event 30) of a new stream volume or mute state. */
public final class VolumeCallback {
    public final Object player;

    public VolumeCallback(PlayerImpl player) {
        this.player = player;
    }

    public void onStreamVolumeChanged(int volume, boolean muted) {
        ((PlayerImpl) player).listenerSet.f(30, listener -> ((PlayerApiListener) listener).onDeviceVolumeChanged(volume, muted));
    }
}
