package io.sentry.android.core;

import io.sentry.ISpan;

/** Traces the activities' lifecycle. */
public final class ActivityLifecycleIntegration {

    private ActivityLifecycleIntegration() {
    }

    /** Finishes the two spans of a screen once it is shown, each that is still open. */
    public static void i(ISpan first, ISpan second) {
        if (first != null && !first.isFinished()) {
            first.finish();
        }
        if (second != null && !second.isFinished()) {
            second.finish();
        }
    }
}
