package io.sentry.util;

import io.sentry.ISentryLifecycleToken;

import java.util.concurrent.locks.ReentrantLock;

/** A reentrant lock that a try-with-resources releases: a() locks and returns the lock itself. */
public final class AutoClosableReentrantLock extends ReentrantLock implements ISentryLifecycleToken {
    public ISentryLifecycleToken a() {
        lock();
        return this;
    }

    @Override
    public void close() {
        unlock();
    }
}
