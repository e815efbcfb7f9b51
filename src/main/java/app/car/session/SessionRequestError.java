package app.car.session;

import android.os.Bundle;

/** An error of a session request: its code and message. */
public final class SessionRequestError {
    public final int code;
    public final String message;

    public SessionRequestError(int code, String message) {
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
