package hg;

import android.graphics.PointF;

/** A drag over the navigator's view, from its start point to the current one, in pixels. */
public final class DragEvent {
    public final PointF start;
    public final PointF current;

    public DragEvent(PointF start, PointF current) {
        this.start = start;
        this.current = current;
    }
}
