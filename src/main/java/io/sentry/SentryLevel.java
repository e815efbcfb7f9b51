package io.sentry;

/** The severity of an event or a log line. */
public enum SentryLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
