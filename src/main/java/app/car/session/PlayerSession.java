package app.car.session;

/**
 * A media session as its controller tasks see it: its player, the controller it serves and the
 * state it last sent with how that state came about.
 */
public class PlayerSession {
    public final ControllerInfo controllerInfo;
    private final Object player;
    public PlaybackState currentState;
    public Status lastStatus;

    public PlayerSession(ControllerInfo controllerInfo, Object player) {
        this.controllerInfo = controllerInfo;
        this.player = player;
    }

    public Object getPlayer() {
        return player;
    }

    /** Sends [state] to the controller as the current one. */
    public void notifyState(PlaybackState state, Status status) {
        this.currentState = state;
        this.lastStatus = status;
    }
}
