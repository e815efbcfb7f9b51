package app.car.session;

import android.os.RemoteException;

/** Work a session does for one controller, sent with the request's sequence number. */
public interface ControllerTask {
    void send(ControllerStub user, int seq) throws RemoteException;
}
