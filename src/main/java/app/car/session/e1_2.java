package app.car.session;

/** The legacy browser service of a library session: C the session, B its connected controllers. */
public final class e1_2 {
    public final j1_2 C;
    public final app.core.v_2 B;

    public e1_2(j1_2 session, app.core.v_2 controllers) {
        this.C = session;
        this.B = controllers;
    }
}
