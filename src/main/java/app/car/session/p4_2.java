package app.car.session;

import android.os.Bundle;

/** An error of a session request: its code and message. */
public final class p4_2 {
    public final int code;
    public final String message;

    public p4_2(int code, String message) {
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
