package hg;

import android.graphics.PointF;

/** A tap at a point of the navigator's view, in pixels. */
public final class i {
    public final PointF a;

    public i(PointF point) {
        this.a = point;
    }
}
