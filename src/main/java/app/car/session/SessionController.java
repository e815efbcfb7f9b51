package app.car.session;

import android.os.Handler;

/** The controller a session serves: the handler its callbacks run on and its listener. */
public final class SessionController {
    public final Handler handler;
    public final ControllerChangeListener listener;

    public SessionController(Handler handler, ControllerChangeListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
