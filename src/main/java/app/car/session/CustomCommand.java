package app.car.session;

import android.os.Bundle;

/** A custom session command: its action and extras. Commands are equal when their actions are. */
public final class CustomCommand {
    public final String action;
    public final Bundle extras;

    public CustomCommand(String action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CustomCommand && action.equals(((CustomCommand) other).action);
    }

    @Override
    public int hashCode() {
        return action.hashCode();
    }
}
