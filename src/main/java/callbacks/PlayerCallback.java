package callbacks;

import player.PlayerListener;

/** A callback of the player, to its listener. */
public final class PlayerCallback {
    public final PlayerListener listener;

    public PlayerCallback(PlayerListener listener) {
        this.listener = listener;
    }
}
