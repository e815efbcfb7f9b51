package app.car.session;

/** The legacy browser service of a library session: C the session, B its connected controllers. */
public final class LegacyBrowserService {
    public final MediaLibrarySessionImpl C;
    public final app.core.ScopedControllerRegistry B;

    public LegacyBrowserService(MediaLibrarySessionImpl session, app.core.ScopedControllerRegistry controllers) {
        this.C = session;
        this.B = controllers;
    }
}
