package p3;

import android.os.IBinder;

import app.car.session.ConnectedControllerRecord;
import app.car.session.RequestSequencer;
import app.car.session.SessionCommandActions;
import app.car.session.SessionControllerInfo;

/**
 * Two roles. Built bare, the connected controllers of a session: [t] their records, by controller.
 * Built with a resolver context and a type parameter resolver, it resolves the types of Java
 * declarations in that context.
 */
public final class v_2 {
    public final n.e_2 t = new n.e_2();
    public final Object context;
    public final sc.e_2 typeParameterResolver;

    public v_2() {
        this.context = null;
        this.typeParameterResolver = null;
    }

    public v_2(Object context, sc.e_2 typeParameterResolver) {
        this.context = context;
        this.typeParameterResolver = typeParameterResolver;
    }

    /** Whether [controller] is connected. */
    public synchronized boolean M(SessionControllerInfo controller) {
        return t.containsKey(controller);
    }

    /** Adds [controller] on [binder] with the commands it may send; an added one gets the new commands. */
    public synchronized void v(IBinder binder, SessionControllerInfo controller, SessionCommandActions sessionCommands, e1.PlayerCommands playerCommands) {
        ConnectedControllerRecord record = (ConnectedControllerRecord) t.get(controller);
        if (record == null) {
            t.put(controller, new ConnectedControllerRecord(binder, sessionCommands, playerCommands));
        } else {
            record.sessionCommands = sessionCommands;
            record.playerCommands = playerCommands;
        }
    }

    /** The request numbers of [controller], or null when it is not connected. */
    public synchronized RequestSequencer I(SessionControllerInfo controller) {
        ConnectedControllerRecord record = (ConnectedControllerRecord) t.get(controller);
        return record == null ? null : record.sequences;
    }

    /** Drops the controllers whose process is gone. */
    public synchronized void c0() {
        java.util.Iterator iterator = t.values().iterator();
        while (iterator.hasNext()) {
            IBinder binder = ((ConnectedControllerRecord) iterator.next()).binder;
            if (binder != null && !binder.isBinderAlive()) {
                iterator.remove();
            }
        }
    }
}
