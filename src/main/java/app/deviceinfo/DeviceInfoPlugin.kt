/*
 * Exposes device information to Flutter: attaching to an engine opens a method channel on the
 * binding's messenger and hands its calls to a DeviceInfoHandler built from the application's
 * package manager, activity manager and content resolver, and detaching removes that handler
 * again.
 */
package app.deviceinfo

import android.app.ActivityManager
import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodChannel
import java.util.Objects

class DeviceInfoPlugin : FlutterPlugin {
  /**
   * Only onAttachedToEngine assigns this, and onDetachedFromEngine reads it, so a detach without a
   * prior attach throws UninitializedPropertyAccessException.
   */
  lateinit var methodChannel: MethodChannel

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
    val messenger = flutterPluginBinding.binaryMessenger
    val context = flutterPluginBinding.applicationContext
    methodChannel = MethodChannel(messenger, CHANNEL_NAME)
    val packageManager = context.packageManager
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val contentResolver =
      Objects.requireNonNull(context.contentResolver)
    val methodCallHandler = DeviceInfoHandler(packageManager, activityManager, contentResolver)
    methodChannel.setMethodCallHandler(methodCallHandler)
  }

  override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    methodChannel.setMethodCallHandler(null)
  }

  companion object {
    private const val CHANNEL_NAME = "dev.fluttercommunity.plus/device_info"
  }
}
