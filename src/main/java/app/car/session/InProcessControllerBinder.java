package app.car.session;

/** A controller in the session's own process: player infos reach it as in-process binders. */
public interface InProcessControllerBinder extends ControllerBinder {
}
