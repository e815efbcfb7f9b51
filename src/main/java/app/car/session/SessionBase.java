package app.car.session;

/** A media session's implementation: the app's callback, the session it serves. */
public class SessionBase {
    public CallbackType callback;
    public Object session;

    /** The controller the app's callback is told of: the controller itself. */
    public Object resolveControllerInfo(QueryKey controller) {
        return controller;
    }
}
