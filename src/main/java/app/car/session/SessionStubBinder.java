package app.car.session;

import android.os.Handler;

import java.util.Set;

/** The controller side of a session stub: pendingControllers the controllers still connecting; handler its thread. */
public final class SessionStubBinder {
    public final java.util.concurrent.CopyOnWriteArraySet<SessionControllerInfo> pendingControllers;
    public final Handler handler;
    /** The connected controllers. */
    public final p3.v_2 f = new p3.v_2();

    public SessionStubBinder(java.util.concurrent.CopyOnWriteArraySet<SessionControllerInfo> connecting, Handler handler) {
        this.pendingControllers = connecting;
        this.handler = handler;
    }

    /** The player info as the session has it now: the one it last sent. */
    public PlayerInfo R0(PlayerInfo info) {
        return info;
    }

    /** The info a connecting controller is sent: the session's own (each controller's filter comes later). */
    public PlayerInfo Q0(PlayerInfo info) {
        return info;
    }
}
