package io.sentry.android.replay.capture;

import java.util.Date;

/** How the replay is captured: e starts a segment at a time, f sets the segment's id. */
public interface CaptureStrategy {
    void e(Date segmentTimestamp);

    void f(int segmentId);
}
