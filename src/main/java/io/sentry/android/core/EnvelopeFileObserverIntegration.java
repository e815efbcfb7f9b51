package io.sentry.android.core;

import android.os.FileObserver;

import io.sentry.IScopes;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.util.AutoClosableReentrantLock;

import java.io.File;

/** Watches the outbox directory for envelope files written there; t is set once the integration is closed. */
public final class EnvelopeFileObserverIntegration implements AutoCloseable {
    public final AutoClosableReentrantLock u = new AutoClosableReentrantLock();
    public boolean t;
    private FileObserver observer;

    /** Starts watching path; each envelope file closed after writing is logged with its name. */
    public void a(IScopes scopes, SentryOptions options, String path) {
        observer = new FileObserver(new File(path), FileObserver.CLOSE_WRITE) {
            @Override
            public void onEvent(int event, String file) {
                if (file != null) {
                    options.getLogger().log(SentryLevel.DEBUG, "Envelope written: %s", file);
                }
            }
        };
        observer.startWatching();
        options.getLogger().log(SentryLevel.DEBUG, "EnvelopeFileObserverIntegration installed.");
    }

    @Override
    public void close() {
        u.a();
        try {
            t = true;
            if (observer != null) {
                observer.stopWatching();
                observer = null;
            }
        } finally {
            u.close();
        }
    }
}
