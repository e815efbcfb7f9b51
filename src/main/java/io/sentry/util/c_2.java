package io.sentry.util;

import java.io.IOException;

/** Failures of storage work. */
public final class c_2 {
    private c_2() {
    }

    /** Fails with an IOException telling what could not be done. */
    public static void e(String message) throws IOException {
        throw new IOException(message);
    }
}
