/*
 * A Dialog titled "Report a Bug" that keeps the configuration and listener it was built with.
 */
package io.sentry.android.core;

import android.app.Dialog;
import android.content.Context;

/** The user-feedback dialog. */
public final class b2_2 extends Dialog {
    public final Object r;
    public final Object s;

    public b2_2(Context context, Object configuration, Object listener) {
        super(context);
        this.r = configuration;
        this.s = listener;
        setTitle("Report a Bug");
    }
}
