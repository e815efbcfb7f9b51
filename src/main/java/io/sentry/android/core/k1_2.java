package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** The continuous profiler; C is set once it is closed. */
public final class k1_2 {
    public final AtomicBoolean C = new AtomicBoolean(false);
}
