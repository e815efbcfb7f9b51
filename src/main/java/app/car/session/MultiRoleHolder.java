/*
 * One class whose kind field selects among unrelated roles. Each constructor fixes kind and the
 * types stored in the four Object slots, and each method casts those slots to the types its role
 * expects. Kind 0 completes or fails a controller's connection future. Kind 5 is a fragment store,
 * kind 6 locates a native library, and kind 10 trims two recycle queues. Kinds 7, 8 and 9 collect
 * annotation arguments: U creates a kind 8 child whose o() appends its result to the parent's
 * list, and kind 7 files lists per signature in a collector. The default kind keeps a dependency
 * graph for topologicalSort.
 */
package app.car.session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;

public final class MultiRoleHolder implements x7.FutureCallback, xc.o_2, xc.m, xc.n_2 {
    // Selects which of the merged roles this instance plays.
    public int kind;
    /**
     * The slot types depend on kind, and methods cast them without checking kind. Calling a method
     * on a holder of the wrong kind therefore misreads its slots.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public Object extra;


    /**
     * Kind 3 links to a parent holder so that isSubtypeOf can walk upward. mapping is kept in
     * extra.
     */
    public MultiRoleHolder(MultiRoleHolder parent, jc.f_2 descriptor, List arguments, Map mapping) {
        this.kind = 3;
        this.primary = parent;
        this.secondary = descriptor;
        this.tertiary = arguments;
        this.extra = mapping;
    }

    /**
     * Kinds 5, 6 and 10 set up their own slots. Any other number gets the pool, the graph map, a
     * list and a set.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                // Kind 5: primary holds added fragments, secondary maps who to state managers, and
                // tertiary maps who to saved-state Bundles.
                primary = new ArrayList();
                secondary = new HashMap();
                tertiary = new HashMap();
                return;
            case 6:
                xh.k0_2 libraryLoader = new xh.k0_2();
                xh.z_2 libraryInstaller = new xh.z_2();
                primary = new HashSet();
                secondary = libraryLoader;
                tertiary = libraryInstaller;
                return;
            case 10:
                // Both queues share one comparator, and trimRecycleQueues locks on the extra
                // object and enforces the limit of 120.
                extra = new Object();
                e4.h_2 comparator = new e4.h_2(15);
                secondary = new PriorityQueue(120, comparator);
                primary = new PriorityQueue(120, comparator);
                tertiary = new ArrayList();
                return;
            default:
                // secondary is the adjacency map that topologicalSort reads.
                primary = new i0.SimplePool(10);
                secondary = new n.j_2(0);
                tertiary = new ArrayList();
                extra = new HashSet();
                return;
        }
    }


    /**
     * Success path of the connection future, run by kind 0. Because of the finally block, every
     * exit before the state is sent hands caller to g.e_2.m. That covers rejection, an unknown
     * controller, sessionImpl.m() returning true and a RemoteException.
     */
    @Override
    public void c(Object obj) {
        ConnectionResult request = (ConnectionResult) obj;
        ControllerBinder caller = (ControllerBinder) this.tertiary;
        MediaSessionImpl sessionImpl = (MediaSessionImpl) this.secondary;
        SessionStubBinder stub = (SessionStubBinder) this.extra;
        boolean connected = false;
        CopyOnWriteArraySet pendingControllers = stub.pendingControllers;
        p3.v_2 controllersManager = stub.f;
        SessionControllerInfo controllerInfo = (SessionControllerInfo) this.primary;
        // Removed first, so the controller is no longer pending on any later path.
        pendingControllers.remove(controllerInfo);
        try {
            if (sessionImpl.m()) {
                return;
            }
            ControllerCallbackWrapper callbackWrapper = (ControllerCallbackWrapper) controllerInfo.e;
            callbackWrapper.getClass();
            IBinder binder = callbackWrapper.callback.asBinder();
            // A rejected request is dropped unless controllerInfo.d is set. In that case it is
            // replaced by an accepting request built from the SessionCommandActions.EMPTY and e1.PlayerCommands.EMPTY defaults.
            if (!request.a && !controllerInfo.d) {
                return;
            }
            if (!request.a) {
                SessionCommandActions defaultCommands = SessionCommandActions.EMPTY;
                e1.PlayerCommands defaultPlayerCommands = e1.PlayerCommands.EMPTY;
                request = new ConnectionResult(true, defaultCommands, defaultPlayerCommands, null, null, null);
            }
            // Checked before registering so a repeated request gets logged. v then registers the
            // controller with the request's command sets.
            if (controllersManager.M(controllerInfo)) {
                h1.a_2.m("MediaSessionStub", "Controller " + controllerInfo + " has sent connection request multiple times");
            }
            controllersManager.v(binder, controllerInfo, request.b, request.c);
            // A null sequencer means the controller could not be found after v, and the request is
            // dropped.
            RequestSequencer futureManager = controllersManager.I(controllerInfo);
            if (futureManager == null) {
                h1.a_2.m("MediaSessionStub", "Ignoring connection request from unknown controller info");
                return;
            }
            sessionImpl.B();
            SessionPlayerWrapper playerWrapper = sessionImpl.t;
            PlayerInfo playerInfo = sessionImpl.s;
            sessionImpl.B();
            e1.PlayerCommands requestedPlayerCommands = request.c;
            PlayerInfo filteredPlayerInfo = stub.Q0(stub.R0(playerInfo));
            // For a registered controller, the record's timeline and tracks come from the same
            // filtered info that goes into the connection state.
            if (controllersManager.M(controllerInfo)) {
                e1.Timeline timeline = filteredPlayerInfo.j;
                e1.Tracks tracks = filteredPlayerInfo.F;
                controllersManager.c0();
                ConnectedControllerRecord record = (ConnectedControllerRecord) ((n.e_2) controllersManager.t).get(controllerInfo);
                record.getClass();
                record.h = timeline;
                record.i = tracks;
            }
            MediaSession.Token token = ((t3.i0_2) sessionImpl.h.o.s_3).c.s;
            sessionImpl.B();
            PendingIntent pendingIntent = sessionImpl.u;
            // Button lists and extras that the request leaves null fall back to the session's
            // current B, C and D values.
            s7.ImmutableList firstButtons = request.d;
            if (firstButtons == null) {
                sessionImpl.B();
                firstButtons = sessionImpl.B;
            }
            s7.ImmutableList secondButtons = request.e;
            if (secondButtons == null) {
                sessionImpl.B();
                secondButtons = sessionImpl.C;
            }
            sessionImpl.B();
            s7.ImmutableList sessionButtons = sessionImpl.r;
            SessionCommandActions sessionCommands = request.b;
            e1.PlayerCommands playerCommands = playerWrapper.B();
            SessionTokenRecord sessionToken = sessionImpl.j.a;
            sessionToken.getClass();
            Bundle tokenExtras = sessionToken.h;
            // A copy is taken, so later changes to sessionToken.h's mappings do not reach the sent
            // state.
            Bundle tokenExtrasCopy = new Bundle(tokenExtras);
            Bundle sessionExtras = request.f;
            if (sessionExtras == null) {
                sessionImpl.B();
                sessionExtras = sessionImpl.D;
            }
            ConnectionState connectionState = new ConnectionState(1011000300, 10, stub, pendingIntent, firstButtons, secondButtons, sessionButtons, sessionCommands, requestedPlayerCommands, playerCommands, tokenExtrasCopy, sessionExtras, filteredPlayerInfo, token, null);
            // m() is checked again after the state is built, right before sending.
            if (sessionImpl.m()) {
                return;
            }
            try {
                // connected becomes true only after caller.v returns without a RemoteException.
                int seq = futureManager.b();
                Bundle connectionBundle;
                // InProcessControllerBinder callers get the state wrapped in a binder. Other callers get a Bundle built
                // for controllerInfo.c.
                if (caller instanceof InProcessControllerBinder) {
                    connectionBundle = new Bundle();
                    connectionBundle.putBinder(ConnectionState.C, new InProcessConnectionStateBinder(connectionState));
                } else {
                    connectionBundle = connectionState.b(controllerInfo.c);
                }
                caller.v(seq, connectionBundle);
                connected = true;
            } catch (RemoteException unused) {
            }
            // Runs only after a successful send. When sessionImpl.A is set, controllers for which
            // MediaSessionImpl.n is true are skipped.
            if (connected && (!sessionImpl.A || !MediaSessionImpl.n(controllerInfo))) {
                sessionImpl.e.f(sessionImpl.k, controllerInfo);
            }
        } finally {
            if (!connected) {
                g.e_2.m(caller);
            }
        }
    }

    /**
     * Returns null both when who is unknown and when removeActiveFragment has nulled its entry.
     */
    public x0.w_2 findFragmentByWho(String who) {
        x0.s0 stateManager = (x0.s0) ((HashMap) this.secondary).get(who);
        if (stateManager != null) {
            return stateManager.c;
        }
        return null;
    }

    /**
     * Searches depth-first: each active fragment is matched on w, otherwise its child store
     * fragment.N.c is searched recursively. The first match is returned, and null entries are
     * skipped.
     */
    public x0.w_2 findFragmentByWhoDeep(String who) {
        for (x0.s0 stateManager : (Collection<x0.s0>) ((HashMap) this.secondary).values()) {
            if (stateManager != null) {
                x0.w_2 fragment = stateManager.c;
                if (!who.equals(fragment.w)) {
                    fragment = fragment.N.c.findFragmentByWhoDeep(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Skips null placeholders, so the result can be shorter than the map.
     */
    public ArrayList getActiveStates() {
        ArrayList arrayList = new ArrayList();
        Iterator<x0.s0> it = ((Collection<x0.s0>) ((HashMap) this.secondary).values()).iterator();
        while (it.hasNext()) {
            x0.s0 next = it.next();
            if (next != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Adds a null for each null entry, so the result always has the map's size.
     */
    public ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (x0.s0 stateManager : (Collection<x0.s0>) ((HashMap) this.secondary).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager.c);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    /**
     * An empty store returns the shared immutable empty list. Otherwise a copy is taken under the
     * list's lock, so later adds do not change the returned list.
     */
    public List getAddedFragments() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (((ArrayList) this.primary)) {
            return new ArrayList((ArrayList) this.primary);
        }
    }

    /**
     * Kind 6: on Android, System.mapLibraryName("flutter") yields libflutter.so, placed in the
     * app's private "lib" directory, which getDir creates if needed. secondary is only checked for
     * null through getClass().
     */
    public File getNativeLibraryFile(Context context) {
        ((xh.k0_2) this.secondary).getClass();
        return new File(context.getDir("lib", 0), System.mapLibraryName("flutter"));
    }

    /**
     * A who already mapped to a non-null manager is left alone. A who mapped to null is
     * overwritten.
     */
    public void addActiveFragment(x0.s0 stateManager) {
        HashMap active = (HashMap) this.secondary;
        x0.w_2 fragment = stateManager.c;
        String who = fragment.w;
        if (active.get(who) != null) {
            return;
        }
        ((HashMap) this.secondary).put(fragment.w, stateManager);
        if (x0.l0_2.L(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * Adds under the list's lock, the same lock that getAddedFragments copies under. A fragment
     * already present goes to w2.g_2.j with a message and is not added again.
     */
    public void addFragment(x0.w_2 fragment) {
        if (!((ArrayList) this.primary).contains(fragment)) {
            synchronized (((ArrayList) this.primary)) {
                ((ArrayList) this.primary).add(fragment);
            }
            fragment.C = true;
            return;
        }
        w2.g_2.j("Fragment already added: ", fragment);
    }

    /**
     * The text is formatted even when extra is null, in which case nothing is passed on.
     */
    public void logMessage(String format, Object... args) {
        String strFormat = String.format(Locale.US, format, args);
        if (((e4.FailureThrower) this.extra) != null) {
            FlutterJNI.a(strFormat);
        }
    }

    /**
     * Kind 3: true when this descriptor or any ancestor's equals other. With chain C→B→A and other
     * A, C and B fail and A matches, giving true. A null parent ends the walk with false.
     */
    public boolean isSubtypeOf(jc.f_2 other) {
        if (!((jc.f_2) this.secondary).equals(other)) {
            MultiRoleHolder parent = (MultiRoleHolder) this.primary;
            if (parent != null ? !parent.isSubtypeOf(other) : true) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void o() {
        switch (this.kind) {
            case 7:
                // Kind 7: an empty list adds no entry, so signatures without annotations are
                // absent from collector.t.
                ArrayList arrayList = (ArrayList) this.secondary;
                if (!arrayList.isEmpty()) {
                    ((HashMap) ((oa.u_2) this.tertiary).t).put((xc.q_2) this.primary, arrayList);
                    break;
                }
                break;
            case 8:
                ((d5.a0_2) this.secondary).o();
                ((ArrayList) ((MultiRoleHolder) this.tertiary).primary).add(new jd.a_2((hc.b_2) db.ListElements.single((ArrayList) this.extra)));
                break;
            default:
                // Kind 9: when name matches a parameter of visitor.v, the elements become one
                // array argument typed by that parameter.
                d5.a0_2 visitor = (d5.a0_2) this.extra;
                ed.Name name = (ed.Name) this.tertiary;
                ArrayList elements = (ArrayList) this.primary;
                elements.getClass();
                jc.r0_2 parameter = io.sentry.config.a_2.C(name, (jc.z_2) visitor.v);
                if (parameter != null) {
                    HashMap arguments = (HashMap) visitor.t;
                    List values = de.m.c(elements);
                    ud.w_2 type = parameter.getType();
                    type.getClass();
                    arguments.put(name, new jd.x_2(values, type));
                } else if (((a7.AnnotationLoader) visitor.u).H((ed.ClassId) visitor.w) && rb.i.a(name.asString(), "value")) {
                    ArrayList annotations = new ArrayList();
                    Iterator it = elements.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof jd.a_2) {
                            annotations.add(next);
                        }
                    }
                    Collection result = (List) visitor.x;
                    Iterator it2 = annotations.iterator();
                    while (it2.hasNext()) {
                        result.add((hc.b_2) ((jd.a_2) it2.next()).a);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Kind 5: a null savedState removes the entry. Either way the previous Bundle, or null, is
     * returned.
     */
    public Bundle putSavedState(String who, Bundle savedState) {
        HashMap savedStates = (HashMap) this.tertiary;
        if (savedState != null) {
            return (Bundle) savedStates.put(who, savedState);
        }
        return (Bundle) savedStates.remove(who);
    }

    /**
     * When fragment.U is set, the fragment first goes to extra's h. The entry is set to null
     * rather than removed, and only if it maps to this exact manager, so a different manager under
     * the same who stays.
     */
    public void removeActiveFragment(x0.s0 stateManager) {
        HashMap active = (HashMap) this.secondary;
        x0.w_2 fragment = stateManager.c;
        if (fragment.U) {
            ((x0.o0) this.extra).h(fragment);
        }
        // The identity check already made the old value non-null, so logging depends only on L(2).
        if (active.get(fragment.w) == stateManager && ((x0.s0) active.put(fragment.w, null)) != null && x0.l0_2.L(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Depth-first post-order: each node is added after everything it points to. With A→[B] and
     * B→[C], sorting A gives [C, B, A]. A node met again while it is still in visiting means a
     * cycle and goes to n1.z_2.f.
     */
    public void topologicalSort(Object obj, ArrayList result, HashSet visiting) {
        if (result.contains(obj)) {
            return;
        }
        if (!visiting.contains(obj)) {
            visiting.add(obj);
            n.j_2 graph = (n.j_2) this.secondary;
            ArrayList edges = (ArrayList) graph.get(obj);
            int index = 0;
            if (edges != null) {
                int size = edges.size();
                while (index < size) {
                    Object dependency = edges.get(index);
                    index++;
                    topologicalSort(dependency, result, visiting);
                }
            }
            // Leaves visiting before joining result, so a later path that reaches obj sees it as
            // done rather than as a cycle.
            visiting.remove(obj);
            result.add(obj);
            return;
        }
        n1.z_2.f("This graph contains cyclic dependencies");
    }

    /**
     * Kind 7: the key is the signature text plus '@' and the index, so foo with index 2 gives
     * foo@2. The list for that key is created on first use, and K receives that same list.
     */
    public d5.a0_2 getOrCreateAnnotationVisitor(int index, ed.ClassId classId, lc.a_2 source) {
        xc.q_2 signature = (xc.q_2) this.primary;
        xc.q_2 indexedSignature = new xc.q_2(signature.a + '@' + index);
        oa.u_2 collector = (oa.u_2) this.extra;
        HashMap map = (HashMap) collector.t;
        List list = (List) map.get(indexedSignature);
        if (list == null) {
            list = new ArrayList();
            map.put(indexedSignature, list);
        }
        return ((a7.AnnotationLoader) collector.s_3).K(classId, source, list);
    }

    /**
     * Kind 10: while the two queues together hold 120 or more, entries are polled from primary and
     * their b is recycled; secondary is drained only once primary is empty. With 70 in primary and
     * 55 in secondary (125 in total), six leave primary, leaving 64 + 55 = 119.
     */
    public void trimRecycleQueues() {
        synchronized (this.extra) {
            while (((PriorityQueue) this.secondary).size() + ((PriorityQueue) this.primary).size() >= 120 && !((PriorityQueue) this.primary).isEmpty()) {
                ((c6.a_2) ((PriorityQueue) this.primary).poll()).b.recycle();
            }
            while (((PriorityQueue) this.secondary).size() + ((PriorityQueue) this.primary).size() >= 120 && !((PriorityQueue) this.secondary).isEmpty()) {
                ((c6.a_2) ((PriorityQueue) this.secondary).poll()).b.recycle();
            }
        }
    }

    /**
     * Starts a nested annotation. The kind 8 holder it returns has this as parent, and its o()
     * appends the finished annotation to this holder's primary list.
     */
    @Override
    public xc.m U(ed.ClassId classId) {
        ArrayList arrayList = new ArrayList();
        d5.a0_2 visitor = ((a7.AnnotationLoader) this.secondary).J(classId, gc.l0_2.e, arrayList);
        return new MultiRoleHolder(visitor, this, arrayList);
    }

    @Override
    public void V0(ed.ClassId enumClassId, ed.Name enumEntryName) {
        ((ArrayList) this.primary).add(new jd.i(enumClassId, enumEntryName));
    }

    /**
     * Kind 8 passes member visits straight to the wrapped visitor.
     */
    @Override
    public xc.n_2 p(ed.Name name) {
        return ((d5.a0_2) this.primary).p(name);
    }

    @Override
    public void q(ed.Name name, Object value) {
        ((d5.a0_2) this.primary).q(name, value);
    }

    @Override
    public xc.m r(ed.ClassId classId, ed.Name name) {
        return ((d5.a0_2) this.primary).r(classId, name);
    }

    @Override
    public void x(ed.Name name, ed.ClassId enumClassId, ed.Name enumEntryName) {
        ((d5.a0_2) this.primary).x(name, enumClassId, enumEntryName);
    }

    @Override
    public xc.m a(ed.ClassId classId, lc.a_2 source) {
        // Kind 7: annotations on the signature collect in secondary, which o() later files under
        // the signature.
        return ((a7.AnnotationLoader) ((oa.u_2) this.tertiary).s_3).K(classId, source, (ArrayList) this.secondary);
    }

    @Override
    public void e1(jd.f_2 value) {
        ((ArrayList) this.primary).add(new jd.s_2(new jd.q_2(value)));
    }

    @Override
    public void A(ed.Name name, jd.f_2 value) {
        ((d5.a0_2) this.primary).A(name, value);
    }

    @Override
    public void H0(Object obj) {
        ArrayList elements = (ArrayList) this.primary;
        a7.AnnotationLoader loader = (a7.AnnotationLoader) this.secondary;
        ed.Name name = (ed.Name) this.tertiary;
        // A value that jd.h_2.b cannot convert becomes a jd.j_2 constant naming the argument, so
        // elements still gets one entry per value.
        jd.g_2 constant = jd.h_2.b(obj, (jc.a0_2) loader.t);
        if (constant == null) {
            constant = new jd.j_2("Unsupported annotation argument: " + name);
        }
        elements.add(constant);
    }

    /**
     * Failure path of the connection future: the same cleanup as the finally block in c, with
     * nothing sent.
     */
    @Override
    public void s(Throwable th) {
        SessionStubBinder stub = (SessionStubBinder) this.extra;
        stub.pendingControllers.remove((SessionControllerInfo) this.primary);
        g.e_2.m((ControllerBinder) this.tertiary);
    }

    /**
     * Kind 0 keeps the stub, controller, session and caller that c and s read.
     */
    public MultiRoleHolder(SessionStubBinder stub, SessionControllerInfo controllerInfo, MediaSessionImpl sessionImpl, ControllerBinder caller) {
        this.kind = 0;
        this.extra = stub;
        this.primary = controllerInfo;
        this.secondary = sessionImpl;
        this.tertiary = caller;
    }

    /**
     * Kind 11 allocates two boolean arrays of length group.a next to the given supported array.
     */
    public MultiRoleHolder(z1.p1_2 group, boolean[] supported) {
        this.kind = 11;
        this.primary = group;
        this.secondary = supported;
        int length = group.a;
        this.tertiary = new boolean[length];
        this.extra = new boolean[length];
    }

    /**
     * Kind 7 stores collector twice, because a() reads tertiary and getOrCreateAnnotationVisitor
     * reads extra.
     */
    public MultiRoleHolder(oa.u_2 collector, xc.q_2 signature) {
        this.kind = 7;
        this.extra = collector;
        this.kind = 7;
        this.tertiary = collector;
        this.primary = signature;
        this.secondary = new ArrayList();
    }

    /**
     * Kind 9 starts with an empty element list. V0, e1, H0 and nested annotations fill it before
     * o() consumes it.
     */
    public MultiRoleHolder(a7.AnnotationLoader loader, ed.Name name, d5.a0_2 visitor) {
        this.kind = 9;
        this.secondary = loader;
        this.tertiary = name;
        this.extra = visitor;
        this.primary = new ArrayList();
    }

    /**
     * Kind 8 keeps the visitor in primary for delegation and in secondary for o(). extra is the
     * list the visitor fills.
     */
    public MultiRoleHolder(d5.a0_2 visitor, MultiRoleHolder parent, ArrayList list) {
        this.kind = 8;
        this.secondary = visitor;
        this.tertiary = parent;
        this.extra = list;
        this.primary = visitor;
    }

    /**
     * getClass() throws NullPointerException when the bounds owner is null. extra gets a p3.v_2
     * built from this holder.
     */
    public MultiRoleHolder(sc.a_2 typeParameter, sc.e_2 typeParameterBoundsOwner, Lazy lazy) {
        this.kind = 1;
        typeParameterBoundsOwner.getClass();
        this.primary = typeParameter;
        this.secondary = typeParameterBoundsOwner;
        this.tertiary = lazy;
        this.extra = new p3.v_2(this, typeParameterBoundsOwner);
    }

    /**
     * Kind 2 maps each member of owner.v.K by the name resolved through owner.C.b, in source
     * order. A later member with the same name replaces the earlier value but keeps that key's
     * position.
     */
    public MultiRoleHolder(sd.i owner) {
        this.kind = 2;
        this.extra = owner;
        Iterable itemList = owner.v.K;
        itemList.getClass();
        // Capacity comes from the item count, or 10 when the items are not a collection, and is
        // raised to at least 16.
        int capacity = db.Maps.mapCapacity(db.Iterables.collectionSizeOrDefault(itemList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map map = new LinkedHashMap(capacity);
        for (Object element : itemList) {
            zc.u_2 member = (zc.u_2) element;
            map.put(kf.Futures.getName((bd.g_2) owner.C.b, member.u), element);
        }
        this.primary = map;
        sd.i current = (sd.i) this.extra;
        // secondary is a lazy value from the owner's storage manager, computed on first access.
        // tertiary is also built through that manager.
        this.secondary = ((qd.i) current.C.a).a.createLazyValue(new d5.j0_2(this, current, 3));
        td.LockBasedStorageManager storageManager = ((qd.i) ((sd.i) this.extra).C.a).a;
        ac.f0 factory = new ac.f0(24, this);
        storageManager.getClass();
        this.tertiary = new td.i(storageManager, factory);
    }
}
