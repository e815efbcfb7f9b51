package app.car.session;

/** Where a connected controller's callbacks go. */
public interface ControllerCallback {
}
