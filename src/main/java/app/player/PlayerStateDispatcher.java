/*
 * Forwards one part of a PlaybackState to a PlayerApiListener, chosen by kind. Kind 0 passes p the
 * getMediaType code, kind 1 passes k the playWhenReady flag, and any other kind passes V the
 * isAdPlaying result. The one-argument constructor selects kind 1.
 */
package app.player;

import app.messaging.PlayerApiListener;

import h1.o_2;

import tasks.PlaybackState;

public final class PlayerStateDispatcher implements o_2 {
  public final int kind;
  public final PlaybackState source;

  public PlayerStateDispatcher(PlaybackState source) {
    this.kind = 1;
    this.source = source;
  }

  public PlayerStateDispatcher(PlayerImpl player, PlaybackState source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final void invoke(Object p1) {
    PlayerApiListener receiver = (PlayerApiListener) p1;
    switch (this.kind) {
    case 0:
      receiver.p(PlayerImpl.getMediaType(this.source.status));
      return;
    case 1:
      receiver.k(1, this.source.playWhenReady);
      return;
    default:
      receiver.V(PlayerImpl.isAdPlaying(this.source));
      return;
    }
  }
}
