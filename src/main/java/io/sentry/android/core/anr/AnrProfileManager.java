package io.sentry.android.core.anr;

import java.io.Closeable;

/** Keeps the profiles recorded while the app did not respond; closing it ends the recording. */
public interface AnrProfileManager extends Closeable {
}
