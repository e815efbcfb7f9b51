package io.sentry.android.replay.capture;

/** Captures the replay while the session runs. */
public interface h_2 extends d_2 {
}
