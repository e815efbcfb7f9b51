package io.sentry.flutter;

/** The Flutter side of the replay; r is told of configuration changes. */
public final class c_2 {
    public final ReplayCallbacks r;

    public c_2(ReplayCallbacks callbacks) {
        this.r = callbacks;
    }

    /** What the Flutter side is told about the replay. */
    public interface ReplayCallbacks {
        void replayConfigChanged(int width, int height, int frameRate);
    }
}
