package app.car.session;

/** The media library session. */
public final class a1_2 extends u1_2 {
    public a1_2(j1_2 impl) {
        super(impl);
    }
}
