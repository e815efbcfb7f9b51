package app.car.session;

import android.os.Binder;

/** Hands a player info to a controller in the same process without a bundle. */
public final class h4_2 extends Binder {
    public final i4_2 info;

    public h4_2(i4_2 info) {
        this.info = info;
    }
}
