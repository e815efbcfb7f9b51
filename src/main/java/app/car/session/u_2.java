package app.car.session;

/** The owner of a LooperHandler. */
public class u_2 {
    /** The connection the session gave this controller, once connected. */
    public m1_2 connection;

    /** Takes the session's connection. */
    public void W0(m1_2 connection) {
        this.connection = connection;
    }
}
