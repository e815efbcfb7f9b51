package app.car.session;

/** How a state sent to a controller came about. */
public enum Status {
    SUCCESS,
    ERROR
}
