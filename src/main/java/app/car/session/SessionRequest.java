package app.car.session;

import app.concurrent.SettableResult;

/** A request a controller sent, whose [future] gets its result. */
public final class SessionRequest {
    public final int seq;
    public final SettableResult future = new SettableResult();

    public SessionRequest(int seq) {
        this.seq = seq;
    }
}
