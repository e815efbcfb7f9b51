package app.car.session;

/** The parameters of a library request. */
public final class y0_2 {
}
