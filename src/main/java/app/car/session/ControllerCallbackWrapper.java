/*
 * Forwards session events to one ControllerBinder. Each payload is turned into the Bundle or list
 * of Bundles that the binder call takes. Where the formats differ, the stored controller version
 * picks the path. Each send passes the caller's seq through unchanged, while e hands the binder to
 * g.e_2.m instead of sending anything. Equality and hashing rest only on callback.asBinder(), so
 * two wrappers around the same binder count as the same controller even if their versions differ.
 */
package app.car.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;

import java.util.List;
import java.util.Objects;

public final class ControllerCallbackWrapper implements SessionToControllerCallback {
    public final ControllerBinder callback;
    /**
     * Controller protocol version. m branches on it at 2, g branches at 7, and the button and
     * media item conversions receive it.
     */
    public final int version;

    public ControllerCallbackWrapper(ControllerBinder callback, int version) {
        this.callback = callback;
        this.version = version;
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void a(int seq) throws RemoteException {
        this.callback.a(seq);
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void b(int seq, int first, int second) throws RemoteException {
        this.callback.b(seq, first, second);
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void d(int seq, String id, int count, LibraryParams params) throws RemoteException {
        // The binder call takes count before id. params is sent as its b() Bundle, or as null when
        // it is absent.
        this.callback.I(seq, count, params == null ? null : params.b(), id);
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void e() {
        // Sends nothing to the controller. The same hand-off happens in MultiRoleHolder when a
        // connection is not completed.
        g.e_2.m(this.callback);
    }

    public final boolean equals(Object obj) {
        // Compares binders rather than wrapper fields, so version plays no part: a wrapper with
        // another version around the same binder is equal.
        return this == obj || !(obj == null || ControllerCallbackWrapper.class != obj.getClass() || !Objects.equals(this.callback.asBinder(), ((ControllerCallbackWrapper) obj).callback.asBinder()));
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void f(int seq, e1.PlayerCommands commands) throws RemoteException {
        this.callback.E(seq, commands.toBundle());
    }

    /**
     * Version 7 and above receive the whole list through P. Older versions receive CommandButton.j(list,
     * true, true, 10) through f.
     */
    @Override // app.car.session.SessionToControllerCallback
    public final void g(int seq, List list) throws RemoteException {
        ControllerBinder callback = this.callback;
        int version = this.version;
        if (version >= 7) {
            s7.ImmutableListBuilder listItems = s7.ImmutableList.builder();
            for (int i = 0; i < list.size(); i++) {
                listItems.add(((CommandButton) list.get(i)).n(version));
            }
            callback.P(seq, listItems.build());
            return;
        }
        List trimmedList = CommandButton.j(list, true, true, 10);
        s7.ImmutableListBuilder listItems2 = s7.ImmutableList.builder();
        for (int i = 0; i < trimmedList.size(); i++) {
            listItems2.add(((CommandButton) trimmedList.get(i)).n(version));
        }
        callback.f(seq, listItems2.build());
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void h(int seq, LibraryCallResult result) throws RemoteException {
        // The payload goes under key j. Only types 2 and 3 put anything there.
        String valueKey = LibraryCallResult.j;
        Object value = result.c;
        int valueType = result.d;
        Bundle bundle = new Bundle();
        bundle.putInt(LibraryCallResult.g, result.a);
        bundle.putLong(LibraryCallResult.h, result.b);
        LibraryParams params = result.e;
        if (params != null) {
            bundle.putBundle(LibraryCallResult.i_2, params.b());
        }
        SessionRequestError sessionCommands = result.f;
        if (sessionCommands != null) {
            bundle.putBundle(LibraryCallResult.l, sessionCommands.b());
        }
        bundle.putInt(LibraryCallResult.k, valueType);
        // A null value sends the bundle with just the a and b fields, the optional params and
        // error, and the type. A non-null value of a type outside 1 to 4 is sent the same way,
        // with nothing under valueKey.
        if (value != null) {
            // A non-null value of type 1 or 4 leaves after io.sentry.q0_2.d(), so callback.S is
            // never called for that seq.
            if (valueType == 1) {
                io.sentry.q0_2.d();
                return;
            }
            int version = this.version;
            if (valueType == 2) {
                bundle.putBundle(valueKey, ((e1.MediaItem) value).toBundle(version, false));
            } else if (valueType == 3) {
                // Each MediaItem is bundled here. The list itself travels as a binder wrapped by
                // BundleListRetriever, not inside the Bundle.
                List list = (s7.ImmutableList) value;
                s7.ImmutableListBuilder listItems = s7.ImmutableList.builder();
                for (int i = 0; i < list.size(); i++) {
                    listItems.add(((e1.MediaItem) list.get(i)).toBundle(version, false));
                }
                s7.RegularImmutableList builtList = listItems.build();
                bundle.putBinder(valueKey, new e1.BundleListRetriever(builtList));
            } else if (valueType == 4) {
                io.sentry.q0_2.d();
                return;
            }
        }
        this.callback.S(seq, bundle);
    }

    public final int hashCode() {
        // Hashes the same binder that equals compares, which keeps the pair consistent for use as
        // HashMap keys.
        return Objects.hash(this.callback.asBinder());
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void i(int seq, SessionPositionInfo info, boolean first, boolean second, int targetVersion) throws RemoteException {
        // The info is first reduced with a(first, second) and then converted for targetVersion.
        // targetVersion comes from the caller and may differ from this.version.
        this.callback.G(seq, info.a(first, second).c(targetVersion));
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void j(int seq, List list) throws RemoteException {
        s7.ImmutableListBuilder listItems = s7.ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            // Unlike g, this never trims the list and always uses f, even for version 7 and above.
            listItems.add(((CommandButton) list.get(i)).n(this.version));
        }
        s7.RegularImmutableList builtList = listItems.build();
        this.callback.f(seq, builtList);
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void k(int seq, SessionCommandResult result) throws RemoteException {
        Bundle bundle = Bundle.EMPTY;
        // Only result.b() is sent. The third argument is always the shared Bundle.EMPTY.
        this.callback.J(seq, result.b(), bundle);
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void l(int seq, SessionReportedError result) throws RemoteException {
        this.callback.C0(seq, result.b());
    }

    @Override // app.car.session.SessionToControllerCallback
    public final void m(int seq, PlayerInfo playerInfo, e1.PlayerCommands commands, boolean excludeTimeline, boolean excludeTracks) throws RemoteException {
        int version = this.version;
        boolean tracksExcluded = false;
        f1.i.s(version != 0);
        // The reported flags are also true when commands lack COMMAND_GET_TIMELINE or
        // COMMAND_GET_TRACKS. The filtering in p uses only the flags passed in.
        boolean timelineExcluded = excludeTimeline || !commands.contains(Player.COMMAND_GET_TIMELINE);
        if (excludeTracks || !commands.contains(Player.COMMAND_GET_TRACKS)) {
            tracksExcluded = true;
        }
        ControllerBinder callback = this.callback;
        // Version 2 and above send the info and the exclusion flags as two separate bundles.
        if (version >= 2) {
            PlayerInfo filteredInfo = playerInfo.p(commands, excludeTimeline, excludeTracks);
            Bundle infoBundle;
            // InProcessControllerBinder callbacks receive the info wrapped in a binder instead of a serialized Bundle.
            if (callback instanceof InProcessControllerBinder) {
                infoBundle = new Bundle();
                infoBundle.putBinder(PlayerInfo.o0_2, new InProcessPlayerInfoBinder(filteredInfo));
            } else {
                infoBundle = filteredInfo.s(version);
            }
            Object ignored = BundlingExclusions.c;
            Bundle flagsBundle = new Bundle();
            flagsBundle.putBoolean(BundlingExclusions.d, timelineExcluded);
            flagsBundle.putBoolean(BundlingExclusions.e, tracksExcluded);
            callback.M(seq, infoBundle, flagsBundle);
            return;
        }
        // Below version 2, p gets excludeTracks forced to true. Only timelineExcluded is reported,
        // as the last argument, and no tracks flag is sent.
        callback.p0(playerInfo.p(commands, excludeTimeline, true).s(version), seq, timelineExcluded);
    }
}
