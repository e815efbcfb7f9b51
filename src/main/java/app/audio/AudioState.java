package app.audio;

import app.player.PlayerStatus;

/** The state of the audiobook player. */
public interface AudioState extends PlayerStatus {
}
