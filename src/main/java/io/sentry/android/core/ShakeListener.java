package io.sentry.android.core;

/** Told when the device is shaken. */
public interface ShakeListener {
    void b();
}
