package app.car.session;

/** Which parts of a player info were left out: its bundle keys. */
public final class BundlingExclusions {
    public static final Object c = new Object();
    public static final String d = "timelineExcluded";
    public static final String e = "tracksExcluded";

    private BundlingExclusions() {
    }
}
