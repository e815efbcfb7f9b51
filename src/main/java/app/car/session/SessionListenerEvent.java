package app.car.session;

import app.messaging.PlayerCommands;

/** Tells a session's listener that its available commands changed (kind 1). */
public final class SessionListenerEvent {
    public final PlayerSession session;
    public final int kind;

    public SessionListenerEvent(PlayerSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    public void invoke(Object listener) {
        if (listener instanceof CommandsListener) {
            ((CommandsListener) listener).onAvailableCommandsChanged(session.intersectedPlayerCommands);
        }
    }

    /** Told when the commands a controller may send change. */
    public interface CommandsListener {
        void onAvailableCommandsChanged(PlayerCommands commands);
    }
}
