/*
 * Holds a Handler bound to the given Looper, a connected flag and an owner reference.
 */
package app.car.session;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends x7.q_2 {
    public boolean connected;
    public u_2 owner;
    public final Handler handler;

    public LooperHandler(Looper looper) {
        this.handler = new Handler(looper);
    }
}
