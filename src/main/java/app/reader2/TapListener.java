/*
 * Forwards taps on a VisualNavigator to a callback as density-independent coordinates and ignores
 * drags and keys. setView and clearView track one view at a time, and onTap asks that view for its
 * Android View to get the density.
 */
package app.reader2;

import android.graphics.PointF;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class TapListener implements hg.InputListener {
    public final Function2 callback;
    public yf.VisualNavigator view;

    public TapListener(Function2 function2) {
        this.callback = function2;
    }

    @Override
    public final boolean onTap(hg.TapEvent event) {
        PointF point = event.point;
        Object result;
        try {
            yf.VisualNavigator view = this.view;
            // Any throw from d is caught and handled like a missing view, so the tap is skipped
            // rather than crashing.
            result = view != null ? view.d() : null;
        } catch (Throwable th) {
            result = new kotlin.Result.Failure(th);
        }

        View target = (View) (result instanceof kotlin.Result.Failure ? null : result);
        if (target == null) {
            return false;
        }

        // Report the tap position in density-independent pixels.
        float density = target.getResources().getDisplayMetrics().density;
        // Example: a tap at x 300 px on a density 2.0 screen reaches the callback as 150.0.
        this.callback.invoke((double) (point.x / density), (double) (point.y / density));
        // Every handler returns false, whether or not the callback ran.
        return false;
    }

    @Override
    public final boolean onDrag(hg.DragEvent event) {
        return false;
    }

    @Override
    public final boolean onKey(hg.KeyEvent event) {
        return false;
    }

    public final void setView(yf.VisualNavigator view) {
        // Passing null is the same as clearView; otherwise p with this goes to the old view before
        // f on the new one.
        if (view == this.view) {
            return;
        }
        if (view == null) {
            this.clearView();
            return;
        }
        yf.VisualNavigator existing = this.view;
        if (existing != null) {
            existing.p(this);
        }
        view.f(this);
        this.view = view;
    }

    public final void clearView() {
        yf.VisualNavigator existing = this.view;
        if (existing != null) {
            existing.p(this);
        }
        this.view = null;
    }
}
