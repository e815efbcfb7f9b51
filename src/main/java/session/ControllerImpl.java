package session;

import android.os.IInterface;
import android.os.RemoteException;

/** A media controller's link to its session. */
public class ControllerImpl {
    /** The session's binder, or null while disconnected. */
    public SessionBinder iSession;
    /** The controller's own binder, which the session answers. */
    public Object controllerStub;

    public interface SessionBinder extends IInterface {
        void flushCommandQueue(Object controller) throws RemoteException;
    }
}
