package app.reader2;

import android.content.Context;

import app.media2.NavigatorUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * The two constructors give the fields different types, and the methods cast them, so each method
 * works only on an instance built by its matching constructor.
 */
public abstract class NavigatorHolder {
    public final Object host;
    public final Object lock;
    public final Object state;
    public Object context;
    public Object currentValue;
    /** The publication form's scope, also held in currentValue; null in the tracker form. */
    public final CoroutineScope scope;

    public NavigatorHolder(Context ctx, m5.a_2 content) {
        this.host = content;
        this.context = ctx.getApplicationContext();
        this.lock = new Object();
        this.state = new LinkedHashSet();
        this.scope = null;
    }

    // The tracker form's hooks; the navigators of the publication form have none.
    public Object createNavigator() {
        return null;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public NavigatorHolder(og.Publication pub, og.Locator progress) {
        this.host = pub;
        this.context = progress;
        this.lock = new ArrayList();
        this.state = new LinkedHashMap();
        CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        this.scope = new oe.ContextScope(supervisor.plus(Dispatchers.getMain().getImmediate()).plus(NavigatorUtils.coroutineName("Navigator")));
        this.currentValue = this.scope;
    }

    /**
     * For the publication constructor: cancels every job in lock, empties the list, then cancels
     * the coroutines running in the scope held in currentValue. The scope stays open for the
     * teardown that subclasses launch in it, which closes it.
     */
    public void cancelAll() {
        for (Job reg : (ArrayList<Job>) this.lock) {
            reg.cancel(null);
        }
        ((ArrayList) this.lock).clear();
        JobKt.cancelChildren(((CoroutineScope) this.currentValue).getCoroutineContext(), null);
    }

    public void updateValue(Object result) {
        synchronized (this.lock) {
            Object current = this.currentValue;
            // Equal values are ignored; listeners are copied under the lock and notified through
            // host.d, not on the calling thread.
            if (!(current != null && current.equals(result))) {
                this.currentValue = result;
                List snapshot = CollectionsKt.toList((LinkedHashSet) this.state);
                ((m5.a_2) this.host).d.execute(new c8.i(snapshot, this, 27));
            }
        }
    }
}
