package app.car.session;

import android.os.Handler;

import java.util.Set;

/** The controller side of a session stub: g_3 the controllers still connecting; handler its thread. */
public final class d4_2 {
    public final java.util.concurrent.CopyOnWriteArraySet<SessionControllerInfo> g_3;
    public final Handler handler;
    /** The connected controllers. */
    public final p3.v_2 f = new p3.v_2();

    public d4_2(java.util.concurrent.CopyOnWriteArraySet<SessionControllerInfo> connecting, Handler handler) {
        this.g_3 = connecting;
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
