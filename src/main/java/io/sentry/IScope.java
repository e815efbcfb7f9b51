package io.sentry;

/** The data events are captured with: here, the current session. */
public interface IScope {
    Session getSession();
}
