package io.sentry.android.core.anr;

import io.sentry.ILogger;

/** Profiles the main thread when the app does not respond; z is the logger. */
public final class AnrProfilingIntegration {
    public final ILogger z;

    public AnrProfilingIntegration(ILogger logger) {
        this.z = logger;
    }
}
