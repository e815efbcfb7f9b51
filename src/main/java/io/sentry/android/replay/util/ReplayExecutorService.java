package io.sentry.android.replay.util;

import io.sentry.SentryOptions;

/** Runs the replay's tasks; s is the options. */
public final class ReplayExecutorService {
    public final SentryOptions s;

    public ReplayExecutorService(SentryOptions options) {
        this.s = options;
    }
}
