package app.car.session;

/** The legacy session stub: v is the platform session whose queue it sets. */
public final class x2_2 {
    public final Object v;

    public x2_2(z2_2 session) {
        this.v = session;
    }
}
