package app.audio;

/** The player reached the end of the book. */
public final class FinishedState implements AudioState {
    public static final FinishedState INSTANCE = new FinishedState();

    private FinishedState() {
    }
}
