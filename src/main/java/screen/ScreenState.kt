package screen

import android.app.Activity
import android.view.WindowManager

/** The activity whose window keeps the screen on, and whether it should. */
class ScreenState(@JvmField val kind: Int) {
    var activity: Activity? = null
    var keepScreenOn = false

    /** Sets the flag on the activity's window, or clears it; kept for the next activity too. */
    fun toggle(enable: Boolean) {
        keepScreenOn = enable
        val window = activity?.window ?: return
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** Whether the activity's window has the flag; without an activity, whether it should. */
    fun isEnabled(): Boolean {
        val window = activity?.window ?: return keepScreenOn
        return window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
    }
}
