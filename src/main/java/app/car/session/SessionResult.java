package app.car.session;

import android.os.Bundle;

/** The result of a session command: its code (0 for success) and extras. */
public final class SessionResult {
    public final int resultCode;
    public final Bundle extras;

    public SessionResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
