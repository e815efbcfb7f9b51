package io.sentry.android.replay;

/** A task of the replay integration. */
public interface m extends Runnable {
}
