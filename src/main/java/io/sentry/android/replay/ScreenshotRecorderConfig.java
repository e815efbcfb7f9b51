package io.sentry.android.replay;

/** The size and rate at which the replay's screenshots are recorded. */
public final class ScreenshotRecorderConfig {
    private final int recordingWidth;
    private final int recordingHeight;
    private final int frameRate;

    public ScreenshotRecorderConfig(int recordingWidth, int recordingHeight, int frameRate) {
        this.recordingWidth = recordingWidth;
        this.recordingHeight = recordingHeight;
        this.frameRate = frameRate;
    }

    public int getRecordingWidth() {
        return recordingWidth;
    }

    public int getRecordingHeight() {
        return recordingHeight;
    }

    public int getFrameRate() {
        return frameRate;
    }
}
