package app.audio;

/** The player has nothing to play yet. */
public final class IdleState implements AudioState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
