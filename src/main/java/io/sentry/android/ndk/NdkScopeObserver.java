package io.sentry.android.ndk;

import io.sentry.SentryOptions;

/** Passes scope changes on to the native SDK, with the SDK's options. */
public final class NdkScopeObserver {
    public final SentryOptions options;

    public NdkScopeObserver(SentryOptions options) {
        this.options = options;
    }
}
