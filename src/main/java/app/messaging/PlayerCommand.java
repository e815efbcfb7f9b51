package app.messaging;

/** A command a controller sent to the player: its code. */
public final class PlayerCommand {
    public final int code;

    public PlayerCommand(int code) {
        this.code = code;
    }
}
