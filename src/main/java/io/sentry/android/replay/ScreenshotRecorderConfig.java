package io.sentry.android.replay;

/** The size and rate at which the replay's screenshots are recorded. */
public final class ScreenshotRecorderConfig {
    private final int recordingWidth;
    private final int recordingHeight;
    private final int frameRate;
    private final float scaleFactorX;
    private final float scaleFactorY;

    /** Recording at the screen's own size. */
    public ScreenshotRecorderConfig(int recordingWidth, int recordingHeight, int frameRate) {
        this(recordingWidth, recordingHeight, 1f, 1f, frameRate);
    }

    /** The scale factors take the screen's size to the recording's. */
    public ScreenshotRecorderConfig(int recordingWidth, int recordingHeight, float scaleFactorX, float scaleFactorY, int frameRate) {
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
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

    public float getScaleFactorX() {
        return scaleFactorX;
    }

    public float getScaleFactorY() {
        return scaleFactorY;
    }
}
