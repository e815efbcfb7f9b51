package actions;

/** Stops a player: what a session's stop does. */
public interface StopAction {
    void invoke();
}
