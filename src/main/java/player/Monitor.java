package player;

/** The lock a player's callback waits on. */
public final class Monitor {
}
