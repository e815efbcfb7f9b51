package io.sentry.flutter;

import android.util.Log;

/** Hands the replay's configuration changes on to {@code delegate}; a failure there is logged, not thrown. */
public final class SafeReplayRecorderCallbacks implements c_2.ReplayCallbacks {
    public final c_2.ReplayCallbacks delegate;

    public SafeReplayRecorderCallbacks(c_2.ReplayCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public void replayConfigChanged(int width, int height, int frameRate) {
        try {
            delegate.replayConfigChanged(width, height, frameRate);
        } catch (Throwable t) {
            Log.e("Sentry", "Failed to notify the replay configuration change", t);
        }
    }
}
