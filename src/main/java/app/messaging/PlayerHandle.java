package app.messaging;

import androidx.media3.common.Player;

/** A media3 player as its listener is told of it. */
public final class PlayerHandle {
    public final Player player;

    public PlayerHandle(Player player) {
        this.player = player;
    }
}
