package p3;

import android.os.IBinder;

import app.car.session.h_2;
import app.car.session.m4_2;
import app.car.session.o4;
import app.car.session.s1_2;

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
    public synchronized boolean M(s1_2 controller) {
        return t.containsKey(controller);
    }

    /** Adds [controller] on [binder] with the commands it may send; an added one gets the new commands. */
    public synchronized void v(IBinder binder, s1_2 controller, o4 sessionCommands, e1.d1_2 playerCommands) {
        h_2 record = (h_2) t.get(controller);
        if (record == null) {
            t.put(controller, new h_2(binder, sessionCommands, playerCommands));
        } else {
            record.sessionCommands = sessionCommands;
            record.playerCommands = playerCommands;
        }
    }

    /** The request numbers of [controller], or null when it is not connected. */
    public synchronized m4_2 I(s1_2 controller) {
        h_2 record = (h_2) t.get(controller);
        return record == null ? null : record.sequences;
    }

    /** Drops the controllers whose process is gone. */
    public synchronized void c0() {
        java.util.Iterator iterator = t.values().iterator();
        while (iterator.hasNext()) {
            IBinder binder = ((h_2) iterator.next()).binder;
            if (binder != null && !binder.isBinderAlive()) {
                iterator.remove();
            }
        }
    }
}
