/*
 * Decides once per gesture, at ACTION_DOWN, whether the touch lands in a left or right edge zone
 * that currently has an action. A claimed gesture is fed event by event to gestureDetector, whose
 * EdgeGestureListener holds this view. The actions that drive that choice are derived in
 * updateEdgeActions from the tap and long-tap actions, layoutConfig and scrollMode.
 * updateEdgeActions must therefore run again after any of those change; setScrollMode does so
 * itself.
 */
package app.media2;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.gestures.EdgeGestureListener;
import app.haul.android.FreeBytesTask;
import kotlin.jvm.functions.Function0;

/**
 * Overlay that intercepts touches only in the left/right edge zones. Touches
 * outside those zones are not consumed, so they reach the views underneath.
 */
public final class EdgeTapInterceptView extends FrameLayout {
  public Function0 leftEdgeAction;
  public Function0 rightEdgeAction;
  public Function0 menuTapAction;
  public Function0 menuLongTapAction;
  public Function0 leftTapAction;
  public Function0 rightTapAction;
  public Function0 centerTapAction;
  public Function0 centerLongTapAction;

  public float edgeThresholdDp = 44f;
  public final cb.m minFlingVelocityLazy;
  public LayoutSettings layoutConfig;
  public boolean scrollMode;

  public static final int DEFAULT_MODE = 0;

  public EdgeTapInterceptView(Context context) {
    super(context, null, 0);
    this.minFlingVelocityLazy = new cb.m(new FreeBytesTask(context, 2));
    this.gestureDetector = new GestureDetector(context,
      new EdgeGestureListener(1, this));
  }

  // Gives the gesture listener access to the lazily computed fling velocity.
  public static final float minFlingVelocityOf(EdgeTapInterceptView view) {
    return view.getMinFlingVelocityPx();
  }

  private final float getMinFlingVelocityPx() {
    return ((Number) minFlingVelocityLazy.getValue()).floatValue();
  }

  public final void updateEdgeActions() {
    LayoutSettings layout = layoutConfig;
    Double edgeWidth;
    // A null layoutConfig or a null edgeWidthDp falls back to 44 dp.
    edgeThresholdDp = layout != null && (edgeWidth = layout.edgeWidthDp) != null ? (float) edgeWidth.doubleValue() : 44f;
    if (scrollMode) {
      leftEdgeAction = null;
      rightEdgeAction = null;
      menuTapAction = null;
      menuLongTapAction = null;
    } else {
      // Edge taps stay on unless tapGesturesEnabled is exactly Boolean.FALSE, so a null setting
      // counts as enabled.
      leftEdgeAction = layout == null || !Boolean.FALSE.equals(layout.tapGesturesEnabled) ? leftTapAction : null;
      rightEdgeAction = layout == null || !Boolean.FALSE.equals(layout.tapGesturesEnabled) ? rightTapAction : null;
      menuTapAction = DecorationStyleMapper.isEdgeTapEnabled(layout) ? centerTapAction : null;
      menuLongTapAction = DecorationStyleMapper.isEdgeTapEnabled(layout) ? centerLongTapAction : null;
    }
  }

  public boolean claimed;
  public final GestureDetector gestureDetector;

  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        float x = event.getX();
        // The zone width is converted from dp to pixels. For example, 44 dp at density 2.5 gives
        // 110 px, so on a 1080 px wide view x < 110 hits the left zone and x > 970 hits the right
        // one, each only if its edge action is set.
        float edgePx = edgeThresholdDp * getResources().getDisplayMetrics().density;
        boolean inLeft = leftEdgeAction != null && x < edgePx;
        boolean inRight = rightEdgeAction != null && x > getWidth() - edgePx;
        claimed = inLeft || inRight;
        Log.d("EdgeTapInterceptView", "dispatchTouchEvent ACTION_DOWN x=" + x + " width=" + getWidth() + " threshold=" + edgePx + " claimed=" + claimed);
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        // claimed is cleared before returning so the next ACTION_DOWN starts fresh; the detector
        // still gets the closing event, so it sees the whole gesture it was given.
        boolean result = claimed;
        claimed = false;
        if (result) {
          gestureDetector.onTouchEvent(event);
        }
        return result;
      }
    }
    if (claimed) {
      gestureDetector.onTouchEvent(event);
      return true;
    }
    return false;
  }

  public final void setScrollMode(boolean scroll) {
    scrollMode = scroll;
    updateEdgeActions();
  }
}
