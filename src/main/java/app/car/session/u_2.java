package app.car.session;

/** The owner of a LooperHandler. */
public class u_2 {
    /** The connection the session gave this controller, once connected. */
    public ControllerConnection connection;

    /** Takes the session's connection. */
    public void W0(ControllerConnection connection) {
        this.connection = connection;
    }
}
