package app.util;

import android.os.Looper;

/** The looper a session's application thread runs on. */
public final class ApplicationLooper {
    public final Looper looper;

    public ApplicationLooper(Looper looper) {
        this.looper = looper;
    }
}
