package app.car.session;

/** The owner of a LooperHandler. */
public class u_2 {
}
