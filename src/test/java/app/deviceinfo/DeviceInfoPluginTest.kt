/*
 * Calls the device_info channel through DartSide and checks that getDeviceInfo answers a map
 * holding Build's model, manufacturer and SDK level (nested under version.sdkInt), and that any
 * other method answers notImplemented.
 */
package app.deviceinfo

import android.os.Build
import example.DartSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInfoPluginTest {
    @Test
    fun answersTheBuildFields() {
        val dart = DartSide()
        val info = dart.call("dev.fluttercommunity.plus/device_info", "getDeviceInfo").value as Map<*, *>
        assertEquals(Build.MODEL, info["model"])
        assertEquals(Build.MANUFACTURER, info["manufacturer"])
        assertEquals(Build.VERSION.SDK_INT, (info["version"] as Map<*, *>)["sdkInt"])
        assertEquals(DartSide.Reply("notImplemented"), dart.call("dev.fluttercommunity.plus/device_info", "getOther"))
    }
}
