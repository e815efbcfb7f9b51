package io.sentry.android.core;

import io.sentry.ILogger;

/** A part of the SDK that starts with a logger. */
public interface i0_2 {
    void h(ILogger logger);
}
