package io.sentry;

import android.content.Context;

/** Computes a value from the application context, as a lazy holder asks for it. */
public interface q0_2 {
    Object c(Context context);

    /** A required value that is null. */
    static void e(String message) {
        throw new NullPointerException(message);
    }

    /** A state the code does not handle. */
    static void d() {
        throw new IllegalStateException();
    }
}
