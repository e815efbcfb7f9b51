package io.sentry.android.replay.capture;

/** Captures the replay while the session runs. */
public interface SessionCaptureStrategy extends CaptureStrategy {
}
