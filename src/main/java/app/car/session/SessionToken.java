package app.car.session;

/** Identifies a session to the controllers: its uid and package. */
public final class SessionToken {
    public final int uid;
    public final String packageName;
    /** The token as the session keeps it. */
    public SessionTokenRecord a;

    public SessionToken(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }
}
