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

    /** The failure's stack trace as text. */
    public static String stackTraceOf(Throwable th) {
        return describe(th);
    }

    /** Throws the exception of a coroutine's failed result; a value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The same check, under the name the lambdas' bodies use. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
