package io.sentry;

/** The data events are captured with: here, the current session. */
public interface IScope {
    Session getSession();

    /** Names the screen the user is on. */
    void setScreen(String screen);

    /** Drops the extra value under key. */
    void removeExtra(String key);

    /** Runs [callback] with the current transaction. */
    void withTransaction(Scope.IWithTransaction callback);

    void clearTransaction();

    void setTransaction(ITransaction transaction);

    PropagationContext getPropagationContext();

    io.sentry.protocol.SentryId getReplayId();

    /** Sets the context [key] to [value]. */
    void setContexts(String key, Object value);
}
