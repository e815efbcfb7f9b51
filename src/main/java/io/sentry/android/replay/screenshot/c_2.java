package io.sentry.android.replay.screenshot;

import io.sentry.android.replay.ScreenshotRecorderConfig;

/** Takes the replay's screenshots with the recorder config d. */
public final class c_2 {
    public final ScreenshotRecorderConfig d;

    public c_2(ScreenshotRecorderConfig config) {
        this.d = config;
    }
}
