package app.car.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A session as its stub drives it: m() tells whether it is released, B() wakes it before a
 * command, p(controller) is the future of the controller's pending command, e(controller, extra)
 * the result of a request; t the player its listeners are told about. B is its custom layout, C its
 * media button preferences, h its platform session; g sends a task to every connected controller.
 */
public abstract class MediaSessionImpl {
    public SessionPlayerWrapper t;
    /** The player info last sent. */
    public PlayerInfo s;
    public PendingIntent u;
    /** The command buttons. */
    public s7.ImmutableList r;
    /** The session's token. */
    public SessionToken j;
    /** The session extras. */
    public Bundle D;
    /** Whether the media notification controller gets no post-connect call. */
    public boolean A;
    /** The app's callback, and the session [k] it is told of. */
    public CallbackType e;
    public Object k;
    public s7.ImmutableList B;
    public s7.ImmutableList C;
    public PlatformSession h;
    public final List<SessionToControllerCallback> controllers = new ArrayList<>();

    public void g(ButtonsSender task) {
        for (SessionToControllerCallback controller : new ArrayList<>(controllers)) {
            try {
                task.a(controller, 0);
            } catch (RemoteException e) {
                Log.w("MediaSessionImpl", "Exception in " + controller, e);
            }
        }
    }

    public abstract boolean m();

    public abstract void B();

    public abstract x7.b0 p(SessionControllerInfo controller);

    public abstract Object e(SessionControllerInfo controller, io.sentry.util.h_2 extra);

    /** Whether [controller] is the session's own media notification. */
    public static boolean n(SessionControllerInfo controller) {
        return controller.notificationController;
    }
}
