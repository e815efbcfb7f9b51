package app.messaging;

/** Told of each command the player is sent, with its index in the queue of commands. */
public interface PlayerListener {
    void onCommandEvent(Integer index, PlayerCommand command);
}
