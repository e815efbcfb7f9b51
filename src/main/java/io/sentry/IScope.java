package io.sentry;

/** The data events are captured with: here, the current session. */
public interface IScope {
    Session getSession();

    /** Names the screen the user is on. */
    void setScreen(String screen);

    /** Drops the extra value under key. */
    void removeExtra(String key);
}
