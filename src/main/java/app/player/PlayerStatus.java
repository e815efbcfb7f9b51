package app.player;

/** The state a media player is in. */
public interface PlayerStatus {
}
