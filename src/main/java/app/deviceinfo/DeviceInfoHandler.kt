/*
 * Handles a Flutter method channel. For getDeviceInfo it gathers android.os.Build fields, the
 * device name setting, the supported ABIs, the names of system features and RAM figures into a
 * map, and replies with it. Any other method gets notImplemented. Version fields go in a nested
 * map under version. isPhysicalDevice is the negation of a heuristic that looks for emulator marks
 * in the brand, device, fingerprint, hardware, model, manufacturer and product strings.
 */
package app.deviceinfo

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** Answers `getDeviceInfo` with the device's build fields, its features and its memory. */
internal class DeviceInfoHandler(
    private val packageManager: PackageManager,
    private val activityManager: ActivityManager,
    private val contentResolver: ContentResolver,
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method != "getDeviceInfo") {
            result.notImplemented()
            return
        }
        // getMemoryInfo fills the MemoryInfo passed in, and also runs it before totalMem and
        // availMem are read below.
        val memory = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
        // The device name is null when the setting is absent. Features without a name are dropped.
        // RAM sizes are divided by 1048576 to give whole mebibytes, rounding down: 3,221,225,472
        // bytes gives 3072.
        val build: MutableMap<String, Any?> = hashMapOf(
            "board" to Build.BOARD,
            "bootloader" to Build.BOOTLOADER,
            "brand" to Build.BRAND,
            "device" to Build.DEVICE,
            "display" to Build.DISPLAY,
            "fingerprint" to Build.FINGERPRINT,
            "hardware" to Build.HARDWARE,
            "host" to Build.HOST,
            "id" to Build.ID,
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "product" to Build.PRODUCT,
            "name" to Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME),
            "supported32BitAbis" to Build.SUPPORTED_32_BIT_ABIS.toList(),
            "supported64BitAbis" to Build.SUPPORTED_64_BIT_ABIS.toList(),
            "supportedAbis" to Build.SUPPORTED_ABIS.toList(),
            "tags" to Build.TAGS,
            "type" to Build.TYPE,
            "isPhysicalDevice" to !isEmulator,
            "systemFeatures" to (packageManager.systemAvailableFeatures ?: emptyArray()).mapNotNull { it.name },
            "isLowRamDevice" to activityManager.isLowRamDevice,
            "physicalRamSize" to memory.totalMem / 1048576L,
            "availableRamSize" to memory.availMem / 1048576L,
        )
        // The map is typed mutable so the nested version map can be added after the literal.
        build["version"] = hashMapOf(
            "baseOS" to Build.VERSION.BASE_OS,
            "previewSdkInt" to Build.VERSION.PREVIEW_SDK_INT,
            "securityPatch" to Build.VERSION.SECURITY_PATCH,
            "codename" to Build.VERSION.CODENAME,
            "incremental" to Build.VERSION.INCREMENTAL,
            "release" to Build.VERSION.RELEASE,
            "sdkInt" to Build.VERSION.SDK_INT,
        )
        // The early return above means each call gets exactly one reply, either notImplemented or
        // this success.
        result.success(build)
    }

    /** An emulator by the marks its build fields carry. */
    private val isEmulator: Boolean
        get() = (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            Build.PRODUCT.contains("sdk") ||
            Build.PRODUCT.contains("vbox86p") ||
            Build.PRODUCT.contains("emulator") ||
            Build.PRODUCT.contains("simulator")
}
