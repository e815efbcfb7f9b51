package app.car.session;

/** The media library session. */
public final class MediaLibrarySession extends MediaSessionBase {
    public MediaLibrarySession(MediaLibrarySessionImpl impl) {
        super(impl);
    }
}
