package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;

/** Traces user interactions; [e] is the transaction of the interaction going on. */
public final class SentryGestureListener {
    public ITransaction e;
}
