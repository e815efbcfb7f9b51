package io.sentry;

/** Keeps the current scopes; a sets them and hands back the token that restores the old ones. */
public interface IScopesStorage {
    ISentryLifecycleToken a(IScopes scopes);

    IScopes get();

    void close();
}
