package app.audio;

/** The player waits for media to play. */
public final class LoadingState implements AudioState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }
}
