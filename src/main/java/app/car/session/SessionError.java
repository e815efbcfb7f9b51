package app.car.session;

/** A session command that failed with [code] (-6: not supported). */
public final class SessionError {
    public final int code;

    public SessionError(int code) {
        this.code = code;
    }
}
