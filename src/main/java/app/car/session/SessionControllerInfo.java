package app.car.session;

/**
 * A controller connected to the session; b is its interface version (0 for a legacy controller),
 * c the version its connection state is built for, d whether it is trusted (its rejected requests
 * are accepted with the defaults), e its callback, and notificationController whether it is the
 * session's own media notification.
 */
public final class SessionControllerInfo extends QueryKey {
    public final int b;
    public final int c;
    public final boolean d;
    public final SessionToControllerCallback e;
    public final boolean notificationController;

    public SessionControllerInfo(int interfaceVersion) {
        this(interfaceVersion, interfaceVersion, false, null, false);
    }

    public SessionControllerInfo(int interfaceVersion, int controllerVersion, boolean trusted, SessionToControllerCallback callback, boolean notificationController) {
        this.b = interfaceVersion;
        this.c = controllerVersion;
        this.d = trusted;
        this.e = callback;
        this.notificationController = notificationController;
    }
}
