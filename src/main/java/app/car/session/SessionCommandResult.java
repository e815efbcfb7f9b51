/*
 * Immutable answer to a session command; b() packs its three values into a bundle under the keys
 * resultCode, extras and completionTimeMs.
 */
package app.car.session;

import android.os.Bundle;

/** The answer to a session command: its result code, extras and completion time. */
public final class SessionCommandResult {
    public final int resultCode;
    public final Bundle extras;
    public final long completionTimeMs;

    public SessionCommandResult(int resultCode, Bundle extras, long completionTimeMs) {
        this.resultCode = resultCode;
        this.extras = extras;
        this.completionTimeMs = completionTimeMs;
    }

    /**
     * The extras go in as a nested bundle, so null extras are stored as null under their key.
     */
    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putInt("resultCode", resultCode);
        bundle.putBundle("extras", extras);
        bundle.putLong("completionTimeMs", completionTimeMs);
        return bundle;
    }
}
