package io.sentry.android.replay.screenshot;

import io.sentry.android.replay.ScreenshotRecorderConfig;

/** Takes the replay's screenshots with the recorder config. */
public final class ScreenshotTaker {
    public final ScreenshotRecorderConfig config;

    public ScreenshotTaker(ScreenshotRecorderConfig config) {
        this.config = config;
    }
}
