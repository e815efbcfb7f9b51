package app.car.session;

/** A custom command a controller sends: its action. */
public final class SessionConfig {
    public final String action;

    public SessionConfig(String action) {
        this.action = action;
    }
}
