/*
 * Declares the calls a session makes on a connected controller across a binder. Every call takes
 * an int named seq, and any call may throw RemoteException when the binder call fails.
 */
package app.car.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The binder interface of a connected controller: what a session sends it. */
public interface ControllerBinder extends IInterface {
    void a(int seq) throws RemoteException;

    void b(int seq, int first, int second) throws RemoteException;

    void I(int seq, int itemCount, Bundle params, String parentId) throws RemoteException;

    void E(int seq, Bundle commands) throws RemoteException;

    void P(int seq, List buttons) throws RemoteException;

    void f(int seq, List layout) throws RemoteException;

    void S(int seq, Bundle libraryResult) throws RemoteException;

    void G(int seq, Bundle positionInfo) throws RemoteException;

    void J(int seq, Bundle sessionResult, Bundle extras) throws RemoteException;

    void C0(int seq, Bundle error) throws RemoteException;

    void M(int seq, Bundle playerInfo, Bundle flags) throws RemoteException;

    /**
     * Unlike the other calls, this one takes seq as its second parameter, so arguments must not be
     * passed in the usual order.
     */
    void p0(Bundle playerInfo, int seq, boolean timelineExcluded) throws RemoteException;

    /** The session accepted the connection: its state. */
    void v(int seq, Bundle connectionState) throws RemoteException;
}
