package app.car.session;

/** The legacy browser service of a session: sessionImpl prepares a controller's connection. */
public final class BrowserServiceStub {
    public final Preparer sessionImpl;

    public BrowserServiceStub(Preparer sessionImpl) {
        this.sessionImpl = sessionImpl;
    }

    /** Gets the session ready for a controller; the future completes with the connection's result. */
    public interface Preparer {
        futures.Observable prepare(QueryKey controller);
    }
}
