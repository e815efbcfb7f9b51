package io.sentry;

/** Runs with the scope. */
public interface ScopeCallback {
    void run(IScope scope);
}
