package app.car.session;

/** The legacy session stub: v is the platform session whose queue it sets. */
public final class MediaSessionLegacyStub {
    public final Object v;

    public MediaSessionLegacyStub(PlatformSession session) {
        this.v = session;
    }
}
