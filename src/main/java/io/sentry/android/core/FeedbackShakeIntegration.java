package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;

import io.sentry.SentryOptions;

/** Shows the feedback dialog when the device is shaken: r the application, s the shake detector, t the options, u whether it is on. */
public final class FeedbackShakeIntegration {
    public final Application r;
    public final w1_2 s;
    public SentryOptions t;
    public boolean u;
    private b2_2 shown;

    public FeedbackShakeIntegration(Application application, w1_2 detector) {
        this.r = application;
        this.s = detector;
    }

    /** Whether a feedback dialog is already showing over the activity. */
    public boolean a(Activity activity) {
        return shown != null && shown.isShowing() && shown.getOwnerActivity() == activity;
    }

    /** Takes back a dialog that could not be shown. */
    public void h(b2_2 dialog) {
        if (shown == dialog) {
            shown = null;
        }
    }
}
