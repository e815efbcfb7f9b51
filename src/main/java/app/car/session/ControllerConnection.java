package app.car.session;

/** A controller's connection to a session: r the session it joins, s the controller's stub. */
public final class ControllerConnection {
    public final Session r;
    public final Object s;

    public ControllerConnection(Session session, Object controllerStub) {
        this.r = session;
        this.s = controllerStub;
    }

    /** The session a connection joins: i tells it whether the controller is a trusted one. */
    public interface Session {
        void i(Object controllerStub, boolean trusted);
    }
}
