/*
 * Delivers the error carried by a PlaybackState to a PlayerApiListener, in one of two modes chosen
 * by which constructor built it. Kind 0 passes u the converted error, or null when the status is
 * not an ErrorStatus. Kind 1 passes c the converted error.
 */
package app.player;

import app.messaging.PlayerApiListener;

import h1.o_2;

import tasks.ErrorStatus;
import tasks.PlaybackState;
import tasks.PlaybackStatus;

public final class PlayerErrorDispatcher implements o_2 {
  public final int kind;
  public final PlaybackState source;
  public final PlayerImpl player;

  public PlayerErrorDispatcher(PlaybackState source, PlayerImpl player) {
    this.kind = 0;
    this.source = source;
    this.player = player;
  }

  public PlayerErrorDispatcher(PlayerImpl player, PlaybackState source) {
    this.kind = 1;
    this.player = player;
    this.source = source;
  }

  @Override
  public final void invoke(Object p1) {
    PlayerApiListener receiver = (PlayerApiListener) p1;
    switch (this.kind) {
    case 0: {
      PlaybackStatus state = this.source.status;
      ErrorStatus error;
      if (state instanceof ErrorStatus) {
        error = (ErrorStatus) state;
      } else {
        error = null;
      }
      receiver.u(error != null ? this.player.toPlaybackException(error) : null);
      return;
    }
    default: {
      // Kind 1 expects an ErrorStatus here; any other status makes this cast throw
      // ClassCastException.
      ErrorStatus state = (ErrorStatus) this.source.status;
      receiver.c(this.player.toPlaybackException(state));
      return;
    }
    }
  }
}
