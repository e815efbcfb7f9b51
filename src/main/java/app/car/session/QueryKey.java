package app.car.session;

/** A connected controller: who it is (callerInfo) and where its callbacks go (controllerCallback). */
public class QueryKey {
    public ControllerCallback controllerCallback;
    public app.holder.CallerInfo callerInfo;
}
