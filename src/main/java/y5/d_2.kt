package y5

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.abs

/**
 * Turns touches on a PDF view ([a]) into page turns: a horizontal fling goes to the next or previous
 * page; [c] and [d] are the gesture and scale detectors, [b] the animator.
 */
class d_2 : GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    @JvmField var a: f_2? = null
    @JvmField var b: Any? = null
    @JvmField var c: GestureDetector? = null
    @JvmField var d: ScaleGestureDetector? = null
    @JvmField var e = false
    @JvmField var f = false
    @JvmField var g = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val handled = c?.onTouchEvent(event) ?: false
        d?.onTouchEvent(event)
        return handled || event.actionMasked == MotionEvent.ACTION_DOWN
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val view = a ?: return false
        val horizontal = abs(velocityX) > abs(velocityY)
        val forward = if (horizontal) velocityX < 0 else velocityY < 0
        return view.k(view.currentPage + if (forward) 1 else -1, true)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val view = a ?: return false
        view.zoom = (view.zoom * detector.scaleFactor).coerceIn(1f, 3f)
        view.invalidate()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

    override fun onScaleEnd(detector: ScaleGestureDetector) {}
}
