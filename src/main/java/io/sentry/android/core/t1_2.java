package io.sentry.android.core;

/** Told when the device is shaken. */
public interface t1_2 {
    void b();
}
