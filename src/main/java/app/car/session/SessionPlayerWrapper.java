package app.car.session;

/** The session's player as the session wraps it: B gives the commands it offers. */
public final class SessionPlayerWrapper {
    public e1.d1_2 commands = e1.d1_2.b;

    public e1.d1_2 B() {
        return commands;
    }
}
