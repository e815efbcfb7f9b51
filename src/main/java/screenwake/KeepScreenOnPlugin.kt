package screenwake

import android.view.WindowManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import screen.ScreenState

/**
 * Flutter plugin that keeps the screen on through the Activity window's
 * [WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON] flag.
 *
 * ## Plugin lifecycle
 * - `onAttachedToEngine` — registers this plugin through [ChannelSetup] and creates the
 *   [ScreenState].
 * - `onAttachedToActivity` / `onReattachedToActivityForConfigChanges` — stores
 *   the live Activity in [ScreenState.activity] and, when [ScreenState.keepScreenOn]
 *   is set, applies it to the Activity's window.
 * - `onDetachedFromActivity` / `onDetachedFromActivityForConfigChanges` —
 *   clears the [ScreenState.activity] reference.
 * - `onDetachedFromEngine` — unregisters the plugin and drops the [ScreenState].
 */
internal class KeepScreenOnPlugin : FlutterPlugin, ChannelNames, ActivityAware {
  private var screenState: ScreenState? = null

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    ChannelSetup.setUp(
      ChannelNames.SCREEN_WAKE_CHANNEL,
      binding.binaryMessenger,
      this,
    )
    screenState = ScreenState(7)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Passing null in place of this removes the handler that the attach step registered.
    ChannelSetup.setUp(ChannelNames.SCREEN_WAKE_CHANNEL, binding.binaryMessenger, null)
    screenState = null
  }

  override fun toggle(enable: Boolean) {
    screenState?.toggle(enable)
  }

  override fun isEnabled(): Boolean = screenState?.isEnabled() ?: false

  // ─── ActivityAware ────────────────────────────────────────────────────────

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    // Without a ScreenState (before engine attach or after detach) the Activity is not stored and
    // the window is left untouched.
    screenState?.also { state ->
      val activity = binding.activity
      state.activity = activity
      // The flag is only ever added here; when keepScreenOn is false, the window keeps whatever
      // flag it already had.
      if (state.keepScreenOn && activity != null) {
        val window = activity.window
        if (window != null) {
          if (state.keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          }
        }
      }
    }
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    // Re-inject the new Activity instance; keep the current keep-screen-on flag.
    onAttachedToActivity(binding)
  }

  override fun onDetachedFromActivityForConfigChanges() {
    // Clears the Activity reference, same as a full detach.
    onDetachedFromActivity()
  }

  override fun onDetachedFromActivity() {
    // Only the reference is dropped; a flag already set on the window stays set.
    screenState?.activity = null
  }
}
