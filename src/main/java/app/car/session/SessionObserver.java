package app.car.session;

import android.os.RemoteException;

/** Sends a request to a remote session with the request's sequence number. */
public interface SessionObserver {
    void sendToRemote(RemoteSession remoteSession, int seq) throws RemoteException;
}
