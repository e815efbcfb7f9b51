package hg;

import android.graphics.PointF;

/** A drag over the navigator's view, from its start point to the current one, in pixels. */
public final class c_2 {
    public final PointF a;
    public final PointF b;

    public c_2(PointF start, PointF current) {
        this.a = start;
        this.b = current;
    }
}
