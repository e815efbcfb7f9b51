package io.sentry.android.core;

/** The integration that waits for the first frame a window draws. */
public final class o0 {
}
