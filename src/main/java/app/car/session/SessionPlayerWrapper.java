package app.car.session;

/** The session's player as the session wraps it: B gives the commands it offers. */
public final class SessionPlayerWrapper {
    public e1.PlayerCommands commands = e1.PlayerCommands.EMPTY;

    public e1.PlayerCommands B() {
        return commands;
    }
}
