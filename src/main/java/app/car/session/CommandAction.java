package app.car.session;

/** A custom command a controller sends: its action. */
public final class CommandAction {
    public final String action;

    public CommandAction(String action) {
        this.action = action;
    }
}
