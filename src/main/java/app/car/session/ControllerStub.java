package app.car.session;

import android.os.RemoteException;

import app.messaging.ParcelableItems;

/** The binder side of a connected controller: what a session sends it. */
public interface ControllerStub {
    void sendChildren(ControllerInfo controller, int seq, ParcelableItems items) throws RemoteException;

    void sendItems(ControllerInfo controller, int seq, ParcelableItems items) throws RemoteException;

    void sendResult(ControllerInfo controller, int seq, ParcelableItems items, boolean complete) throws RemoteException;
}
