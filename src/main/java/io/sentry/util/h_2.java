package io.sentry.util;

/** A value handed along with a controller's request. */
public final class h_2 {
    public final Object a;

    public h_2(Object value) {
        this.a = value;
    }
}
