/*
 * Defers one custom-action call: the constructor captures the stub, callback, action name and
 * extras, and run later passes the last three to the stub's e.
 */
package d5;

import android.os.Bundle;

/** Runs a controller's custom action on its session stub. */
public final class e_2 implements Runnable {
    public final app.car.session.MediaSessionStub stub;
    public final app.car.session.u_2 callback;
    public final String action;
    public final Bundle extras;

    public e_2(app.car.session.MediaSessionStub stub, app.car.session.u_2 callback, String action, Bundle extras) {
        this.stub = stub;
        this.callback = callback;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public void run() {
        stub.e(callback, action, extras);
    }
}
