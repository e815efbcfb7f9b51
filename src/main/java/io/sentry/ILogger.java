package io.sentry;

/** Where the SDK writes its own log lines. */
public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, String message, Throwable throwable);

    void log(SentryLevel level, Throwable throwable, String message, Object... args);

    /** The same as log(level, message, args). */
    default void g(SentryLevel level, String message, Object... args) {
        log(level, message, args);
    }

    /** The same as log(level, message, throwable). */
    default void f(SentryLevel level, String message, Throwable throwable) {
        log(level, message, throwable);
    }

    /** The same as log(level, throwable, message, args). */
    default void e(SentryLevel level, Throwable throwable, String message, Object... args) {
        log(level, throwable, message, args);
    }
}
