/*
 * Supplies one of three player readings on demand, chosen by kind: 0 gives the current position, 1
 * the buffered position, and any other value the total buffered duration, each in milliseconds.
 */
package app.media2;

import messaging.LongValueSource;

public final class PlayerPositionSupplier implements LongValueSource {
    public final int kind;
    public final PlayerBridge owner;

    public PlayerPositionSupplier(PlayerBridge playerBridge, int i) {
        this.kind = i;
        this.owner = playerBridge;
    }

    @Override // messaging.LongValueSource
    public final long get() {
        switch (this.kind) {
            case 0:
                return this.owner.player.currentPositionMs();
            case 1:
                return this.owner.player.bufferedPositionMs();
            default:
                return this.owner.player.totalBufferedDurationMs();
        }
    }
}
