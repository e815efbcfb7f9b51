/*
 * Forwards player callbacks to a PlayerBridge. Most callbacks do nothing. onEvents refreshes the
 * bridge's state. onPositionDiscontinuity freezes the old position into the current tracker, then
 * swaps a new tracker in.
 */
package app.messaging;

import app.media2.PlayerBridge;

public final class PlayerEventListener implements PlayerListener {
    public final PlayerBridge session;

    public PlayerEventListener(PlayerBridge session) {
        this.session = session;
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onEvents(PlayerHandle player, PlayerEvents events) {
        PlayerBridge session = this.session;
        // The thread check runs before any bridge state is read.
        session.verifyThread();
        // State is pushed only when no tasks are pending and the bridge is not released; otherwise
        // this call makes no update.
        boolean isEmpty = session.pendingTasks.isEmpty();
        if (isEmpty) {
            boolean released = session.released;
            if (!released) {
                session.updateState(session.currentState(), false, false);
            }
        }
    }

    @Override
    public void onVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
    }

    @Override
    public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        long newPositionMs = newPosition.positionMs;
        PlayerBridge playerBridge = this.session;
        PositionTracker tracker = playerBridge.playerAdapter;
        // The old tracker's five suppliers get fixed values taken from the old position: two get
        // positionMs, two get contentPositionMs and one gets zero.
        long positionMs = oldPosition.positionMs;
        long contentPositionMs = oldPosition.contentPositionMs;
        ((LivePositionSupplier) tracker.store).value = positionMs;
        ((LivePositionSupplier) tracker.key).value = positionMs;
        ((LivePositionSupplier) tracker.separator).value = contentPositionMs;
        ((LivePositionSupplier) tracker.queue).value = contentPositionMs;
        ((LivePositionSupplier) tracker.executor).value = 0L;
        // Any code still holding the old tracker keeps reading those frozen values, while the
        // bridge reads from the new tracker.
        playerBridge.playerAdapter = new PositionTracker(playerBridge.player);
    }
}
