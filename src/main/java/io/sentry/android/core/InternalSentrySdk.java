package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session;

import java.util.concurrent.atomic.AtomicReference;

/** Calls of the hybrid SDKs into the Android SDK. */
public final class InternalSentrySdk {

    private InternalSentrySdk() {
    }

    /**
     * Updates the scope's current session with the state (and one more error when crashed is
     * set), and hands it out through reference; a scope without a session is only logged.
     */
    public static void d(Session.State state, boolean crashed, AtomicReference reference, SentryOptions options, IScope scope) {
        Session session = scope.getSession();
        if (session == null) {
            options.getLogger().log(SentryLevel.INFO, "Session is null on updateSession");
            return;
        }
        session.update(state, crashed);
        reference.set(session);
    }
}
