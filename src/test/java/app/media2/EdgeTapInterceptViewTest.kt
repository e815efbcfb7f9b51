/*
 * Checks that EdgeTapInterceptView consumes a touch only in its left and right edge zones, running
 * the matching action, and lets middle taps through. It also checks that it claims nothing when
 * tap gestures are off or scroll mode is on. tap() sends a down and an up event, idles the main
 * looper so posted actions run, and reports whether the down event was consumed.
 */
package app.media2

import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EdgeTapInterceptViewTest {
    /**
     * The return value comes from the down event only; that is what decides whether the view keeps
     * the gesture.
     */
    private fun tap(view: EdgeTapInterceptView, x: Float): Boolean {
        val time = SystemClock.uptimeMillis()
        val down = view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 100f, 0))
        // The up event comes 50 ms after the down event, at the same point.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 100f, 0))
        ShadowLooper.idleMainLooper()
        return down
    }

    @Test
    fun claimsOnlyEdgeTapsAndRunsTheirActions() {
        val view = EdgeTapInterceptView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 1000, 500)
        var turns = ""
        view.leftTapAction = { turns += "L" }
        view.rightTapAction = { turns += "R" }
        // The configuration is applied through updateEdgeActions, which the test calls after each
        // change.
        view.layoutConfig = LayoutSettings().apply { edgeWidthDp = 50.0 }
        view.updateEdgeActions()

        assertTrue(tap(view, 10f))
        assertTrue(tap(view, 990f))
        // The middle passes through to the views underneath.
        assertFalse(tap(view, 500f))
        assertEquals("LR", turns)

        // Tap gestures turned off, or scroll mode, claim nothing.
        view.layoutConfig = LayoutSettings().apply { tapGesturesEnabled = false }
        view.updateEdgeActions()
        assertFalse(tap(view, 10f))
        // Clears the configuration before turning scroll mode on, so this case checks scroll mode
        // on its own.
        view.layoutConfig = null
        view.setScrollMode(true)
        assertFalse(tap(view, 10f))
        // Still "LR": none of the three later taps ran an action.
        assertEquals("LR", turns)
    }
}
