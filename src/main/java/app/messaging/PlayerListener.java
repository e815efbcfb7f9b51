package app.messaging;

/** Told of what the player does; each call does nothing unless the listener takes it up. */
public interface PlayerListener {
    /** The player was sent [command], the [index]-th of its queue of commands. */
    default void onCommandEvent(Integer index, PlayerCommand command) {
    }
}
