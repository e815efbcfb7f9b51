package app.messaging;

/**
 * Told of a player's changes (media3's Player.Listener), each ignored unless overridden: each
 * command the player is sent, with its index in the queue of commands; and, as a forwarding player
 * hears its wrapped one, rounds of changes, volume, metadata and position jumps.
 */
public interface PlayerListener {
    /** The player was sent [command], the [index]-th of its queue of commands. */
    default void onCommandEvent(Integer index, PlayerCommand command) {
    }

    default void onRenderedFirstFrame() {
    }

    /** After a round of changes: the player and what changed. */
    default void onEvents(PlayerHandle player, PlayerEvents events) {
    }

    default void onVolumeChanged(int volume, boolean muted) {
    }

    default void onMetadataChanged(MediaMetadata metadata) {
    }

    /** The position jumped from oldPosition to newPosition, for reason (media3's DISCONTINUITY_REASON_*). */
    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
    }
}
