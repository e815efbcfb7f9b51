package app.car.session;

import android.os.Binder;

/** Hands a connection state to a controller in the same process without a bundle. */
public final class j_2 extends Binder {
    public final k_2 state;

    public j_2(k_2 state) {
        this.state = state;
    }
}
