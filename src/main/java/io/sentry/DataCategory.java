package io.sentry;

/** The kinds of data that are sent, as rate limits name them. */
public enum DataCategory {
    All,
    Default,
    Error,
    Session,
    Attachment,
    Transaction,
    Profile,
    Replay,
    Unknown
}
