package app.errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Helpers for failures of coroutines. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The failure's stack trace as text, to send with its message. */
    public static String describe(Throwable th) {
        StringWriter out = new StringWriter();
        th.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
