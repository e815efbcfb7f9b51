package io.sentry.android.core.internal.util;

import android.view.Choreographer;

import java.lang.reflect.Field;

/** Collects frame timings from the choreographer. */
public final class SentryFrameMetricsCollector {
    public Choreographer choreographer;
    public Field choreographerLastFrameTimeField;
}
