package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** The continuous profiler; isClosed is set once it is closed. */
public final class AndroidContinuousProfiler {
    public final AtomicBoolean isClosed = new AtomicBoolean(false);
}
