package session;

import app.car.session.QueryKey;
import app.car.session.SessionCommands;
import app.messaging.CommandFlagSet;
import controller.ControllerInfo;

/** A media session's side that hears of accepted controllers (listener). */
public final class ConnectionListenerHolder {

    /** Told of a controller the session accepted, with the commands it may send. */
    public interface Listener {
        void onConnected(ControllerInfo controller, QueryKey key, SessionCommands sessionCommands, CommandFlagSet playerCommands);
    }

    public final Listener listener;

    public ConnectionListenerHolder(Listener listener) {
        this.listener = listener;
    }
}
