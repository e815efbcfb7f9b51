package app.car.session;

/** The session handed to a ResultCallback. */
public class s0 {
}
