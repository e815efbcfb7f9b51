package app.car.session;

import java.util.ArrayList;

/** The callbacks of a legacy browser: its search requests waiting for results, guarded by lock. */
public final class BrowserCallback implements ControllerCallback {
    public final Object lock = new Object();
    public final ArrayList pendingEntries = new ArrayList();
}
