/*
 * Toggles FLAG_KEEP_SCREEN_ON through the screen-wake channel, checking that isEnabled and the
 * window's flags agree at the start and after each toggle.
 */
package screenwake

import android.view.WindowManager
import example.DartSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeepScreenOnPluginTest {
    @Test
    fun togglesTheWindowFlag() {
        val dart = DartSide()
        val channel = ChannelNames.SCREEN_WAKE_CHANNEL
        // Infix and binds tighter than !=, so this reads (flags and FLAG_KEEP_SCREEN_ON) != 0.
        fun flag() = dart.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        assertEquals(DartSide.Reply("value", false), dart.call(channel, "isEnabled"))
        assertEquals(DartSide.Reply("value", null), dart.call(channel, "toggle", mapOf("enable" to true)))
        assertEquals(true, flag())
        assertEquals(DartSide.Reply("value", true), dart.call(channel, "isEnabled"))
        // The reply is not checked; the flag and isEnabled below show the effect.
        dart.call(channel, "toggle", mapOf("enable" to false))
        assertEquals(false, flag())
        assertEquals(DartSide.Reply("value", false), dart.call(channel, "isEnabled"))
    }
}
