package io.sentry.android.ndk;

import io.sentry.SentryOptions;

/** Passes scope changes on to the native SDK; a is the options. */
public final class d_2 {
    public final SentryOptions a;

    public d_2(SentryOptions options) {
        this.a = options;
    }
}
