package app.player;

/** The player stopped on an error. */
public final class FailedStatus implements PlayerStatus {
    public final Throwable error;

    public FailedStatus(Throwable error) {
        this.error = error;
    }
}
