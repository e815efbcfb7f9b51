package app.car.session;

import android.os.IBinder;

/**
 * A connected controller's record: its binder, the commands it may send, its request numbers, and
 * the timeline [h] and tracks [i] it was last sent.
 */
public final class ConnectedControllerRecord {
    public final IBinder binder;
    public SessionCommandActions sessionCommands;
    public e1.PlayerCommands playerCommands;
    public final RequestSequencer sequences = new RequestSequencer();
    public e1.Timeline h;
    public e1.Tracks i;

    public ConnectedControllerRecord(IBinder binder, SessionCommandActions sessionCommands, e1.PlayerCommands playerCommands) {
        this.binder = binder;
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
    }
}
