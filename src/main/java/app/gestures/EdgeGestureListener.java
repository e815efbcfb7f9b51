package app.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.media2.EdgeTapInterceptView;
import kotlin.jvm.functions.Function0;

/**
 * Runs the edge actions of an EdgeTapInterceptView (kind 1): a tap in the left or right zone, or a
 * fling towards the previous or next page.
 */
public final class EdgeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final EdgeTapInterceptView view;

    public EdgeGestureListener(int kind, EdgeTapInterceptView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float edgePx = view.edgeThresholdDp * view.getResources().getDisplayMetrics().density;
        if (e.getX() < edgePx) {
            return run(view.leftEdgeAction);
        }
        if (e.getX() > view.getWidth() - edgePx) {
            return run(view.rightEdgeAction);
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fast enough swipe to the right goes back, one to the left goes on.
        if (Math.abs(velocityX) < EdgeTapInterceptView.minFlingVelocityOf(view) || Math.abs(velocityX) < Math.abs(velocityY)) {
            return false;
        }
        return run(velocityX > 0 ? view.leftEdgeAction : view.rightEdgeAction);
    }

    private static boolean run(Function0 action) {
        if (action == null) {
            return false;
        }
        action.invoke();
        return true;
    }
}
