package app.player;

/** The player is ready and plays, or pauses, its current item. */
public final class PlayingStatus implements PlayerStatus {
    public static final PlayingStatus INSTANCE = new PlayingStatus();

    private PlayingStatus() {
    }
}
