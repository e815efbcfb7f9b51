package app.messaging;

import androidx.media3.common.Player;

/** Where a player is (media3's Player.PositionInfo): its position and content position in ms. */
public final class PositionInfo {
    public final long positionMs;
    public final long contentPositionMs;

    public PositionInfo(Player.PositionInfo info) {
        this.positionMs = info.positionMs;
        this.contentPositionMs = info.contentPositionMs;
    }
}
