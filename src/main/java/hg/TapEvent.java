package hg;

import android.graphics.PointF;

/** A tap at a point of the navigator's view, in pixels. */
public final class TapEvent {
    public final PointF point;

    public TapEvent(PointF point) {
        this.point = point;
    }
}
