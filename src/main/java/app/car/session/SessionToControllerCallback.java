package app.car.session;

import android.os.RemoteException;

import java.util.List;

/**
 * Callback through which a media session reaches one connected controller. Each call does nothing
 * unless the controller's kind of callback sends it on.
 */
public interface SessionToControllerCallback {
    /** The session disconnected. */
    default void a(int seq) throws RemoteException {
    }

    /** The controller's queue changed around [first] and [second]. */
    default void b(int seq, int first, int second) throws RemoteException {
    }

    /** The children of [parentId] changed to [itemCount] items. */
    default void d(int seq, String parentId, int itemCount, LibraryParams params) throws RemoteException {
    }

    /** The session released the controller. */
    default void e() {
    }

    /** The player's available commands changed. */
    default void f(int seq, e1.PlayerCommands commands) throws RemoteException {
    }

    /** The media button preferences changed. */
    default void g(int seq, List buttons) throws RemoteException {
    }

    /** The answer to a library request. */
    default void h(int seq, LibraryCallResult result) throws RemoteException {
    }

    /** The session's position info. */
    default void i(int seq, SessionPositionInfo info, boolean canAccessCurrentItem, boolean canAccessTimeline, int controllerVersion)
            throws RemoteException {
    }

    /** The custom layout changed. */
    default void j(int seq, List layout) throws RemoteException {
    }

    /** The answer to a session command. */
    default void k(int seq, SessionCommandResult result) throws RemoteException {
    }

    /** An error of the session. */
    default void l(int seq, SessionReportedError error) throws RemoteException {
    }

    /** The player's info changed. */
    default void m(int seq, PlayerInfo playerInfo, e1.PlayerCommands commands, boolean excludeTimeline, boolean excludeTracks)
            throws RemoteException {
    }
}
