package app.car.session;

/**
 * A count of pages a viewer renders ahead (r). Built with a stub, controller, session and the
 * controller's binder, it is the callback of the session's subscription future: once the future
 * is done the binder is told it is disconnected (g.e_2.m), and when it fails the controller is also
 * dropped from the pending ones.
 */
public final class v3_2 implements x7.CallbackListener.Callback {
    public final int r;
    public final SessionStubBinder stub;
    public final SessionControllerInfo controller;
    public final MediaSessionImpl session;
    public final ControllerBinder record;

    public v3_2(int count) {
        this.r = count;
        this.stub = null;
        this.controller = null;
        this.session = null;
        this.record = null;
    }

    public v3_2(SessionStubBinder stub, SessionControllerInfo controller, MediaSessionImpl session, ControllerBinder record) {
        this.r = 0;
        this.stub = stub;
        this.controller = controller;
        this.session = session;
        this.record = record;
    }

    @Override
    public void onSuccess(Object value) {
        g.e_2.m(record);
    }

    @Override
    public void onFailure(Throwable failure) {
        stub.pendingControllers.remove(controller);
        g.e_2.m(record);
    }
}
