package app.car.session;

import android.os.Bundle;

/** The parameters of a library request: the browser's extras and its recent, offline and suggested flags. */
public class LibraryParams {
    public final Bundle extras;
    public final boolean recent;
    public final boolean offline;
    public final boolean suggested;

    public LibraryParams() {
        this(Bundle.EMPTY, false, false, false);
    }

    public LibraryParams(Bundle extras, boolean recent, boolean offline, boolean suggested) {
        this.extras = extras;
        this.recent = recent;
        this.offline = offline;
        this.suggested = suggested;
    }

    /** The parameters as a bundle. */
    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putBundle("extras", extras);
        bundle.putBoolean("recent", recent);
        bundle.putBoolean("offline", offline);
        bundle.putBoolean("suggested", suggested);
        return bundle;
    }
}
