package app.car.session;

import android.os.Binder;

/** Hands a player info to a controller in the same process without a bundle. */
public final class InProcessPlayerInfoBinder extends Binder {
    public final PlayerInfo info;

    public InProcessPlayerInfoBinder(PlayerInfo info) {
        this.info = info;
    }
}
