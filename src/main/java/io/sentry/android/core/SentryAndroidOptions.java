/*
 * Android settings that reuse SentryOptions unchanged; the constructor only forwards its logger
 * and serializer.
 */
package io.sentry.android.core;

import io.sentry.ILogger;
import io.sentry.ISerializer;
import io.sentry.SentryOptions;

/** The SDK's settings on Android. */
public final class SentryAndroidOptions extends SentryOptions {
    public SentryAndroidOptions(ILogger logger, ISerializer serializer) {
        super(logger, serializer);
    }
}
