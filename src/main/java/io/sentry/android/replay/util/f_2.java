package io.sentry.android.replay.util;

import kotlin.Lazy;

/** Draws the replay's frames onto a bitmap made when first needed (r). */
public final class f_2 {
    public final Lazy r;

    public f_2(Lazy bitmap) {
        this.r = bitmap;
    }
}
