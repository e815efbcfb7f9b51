package app.car.session;

import android.os.Binder;

/** Hands a connection state to a controller in the same process without a bundle. */
public final class InProcessConnectionStateBinder extends Binder {
    public final ConnectionState state;

    public InProcessConnectionStateBinder(ConnectionState state) {
        this.state = state;
    }
}
