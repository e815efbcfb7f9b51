package app.car.session;

import android.os.Bundle;

/** An error a session reports to its controllers: its code and message. */
public final class SessionReportedError {
    public final int code;
    public final String message;

    public SessionReportedError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        return bundle;
    }
}
