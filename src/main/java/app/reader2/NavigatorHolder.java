package app.reader2;

import android.content.Context;

import app.media2.NavigatorUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The two constructors give the fields different types, and the methods cast them, so each method
 * works only on an instance built by its matching constructor.
 */
public abstract class NavigatorHolder {
    public final Object host;
    public final Object lock;
    public final Object listeners;
    public Object context;
    public Object currentValue;

    public NavigatorHolder(Context ctx, m5.a_2 content) {
        this.host = content;
        this.context = ctx.getApplicationContext();
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract Object createNavigator();

    public abstract void onAttach();

    public abstract void onDetach();

    public NavigatorHolder(og.e0_2 pub, og.w_2 progress) {
        this.host = pub;
        this.context = progress;
        this.lock = new ArrayList();
        this.listeners = new LinkedHashMap();
        je.w1_2 supervisor = je.c0_2.e();
        qe.e_2 dispatcher = je.m0_2.a;
        this.currentValue = je.c0_2.b(kf.b_2.N(supervisor, oe.n_2.a.v).x(NavigatorUtils.coroutineName("Navigator")));
    }

    /**
     * For the publication constructor: cancels every job in lock, empties the list, then cancels
     * the scope held in currentValue.
     */
    public void cancelAll() {
        for (je.e1_2 reg : (ArrayList<je.e1_2>) this.lock) {
            je.e1_2.U(reg);
        }
        ((ArrayList) this.lock).clear();
        je.c0_2.j(((oe.d_2) this.currentValue).r);
    }

    public void updateValue(Object result) {
        synchronized (this.lock) {
            Object current = this.currentValue;
            // Equal values are ignored; listeners are copied under the lock and notified through
            // host.d, not on the calling thread.
            if (!(current != null && current.equals(result))) {
                this.currentValue = result;
                List snapshot = db.l_2.V0((LinkedHashSet) this.listeners);
                ((m5.a_2) this.host).d.execute(new c8.i(snapshot, this, 27));
            }
        }
    }
}
