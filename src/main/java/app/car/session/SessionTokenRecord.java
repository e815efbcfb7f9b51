package app.car.session;

import android.os.Bundle;

/** A session's token as the session keeps it: its uid, package and extras [h]. */
public final class SessionTokenRecord {
    public final int uid;
    public final String packageName;
    public final Bundle h;

    public SessionTokenRecord(int uid, String packageName, Bundle extras) {
        this.uid = uid;
        this.packageName = packageName;
        this.h = extras;
    }
}
