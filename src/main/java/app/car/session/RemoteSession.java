package app.car.session;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

/** The binder of a remote session: what a controller sends it. */
public interface RemoteSession {
    void sendSurface(SessionToken token, int seq, Surface surface) throws RemoteException;

    void sendTrackParams(SessionToken token, int seq, Bundle params) throws RemoteException;

    void sendPlayerState(SessionToken token, int seq, Bundle state) throws RemoteException;

    void sendPlaybackSpeed(SessionToken token, int seq, Bundle speed) throws RemoteException;
}
