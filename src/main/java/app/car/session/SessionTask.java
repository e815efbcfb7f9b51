/*
 * Runs one deferred action on a PlayerSession, chosen by kind. Kind 0 sends the current playback
 * state again as SUCCESS when one exists, and any other kind clears the controller's pending
 * entries.
 */
package app.car.session;

public final class SessionTask implements Runnable {
  public final int kind;
  public final PlayerSession owner;

  public SessionTask(PlayerSession playerSession, int i) {
    this.kind = i;
    this.owner = playerSession;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        PlaybackState playbackState = this.owner.currentState;
        if (playbackState != null) {
          this.owner.notifyState(playbackState, Status.SUCCESS);
          return;
        }
        return;
      default:
        this.owner.controllerInfo.pending.clear();
        return;
    }
  }
}
