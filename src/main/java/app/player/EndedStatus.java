package app.player;

/** The player reached the end of its last item. */
public final class EndedStatus implements PlayerStatus {
    public static final EndedStatus INSTANCE = new EndedStatus();

    private EndedStatus() {
    }
}
