/*
 * Starts the Flutter app and registers its native plugins on the activity's engine, including the
 * reader plugin.
 */
package com.nuketeam.nukeplay

import app.deviceinfo.DeviceInfoPlugin
import app.haul.android.HaulAndroidPlugin
import dev.mulev.flureadium.FlureadiumPlugin
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import screenwake.KeepScreenOnPlugin
import t5.DownloaderPlugin
import u9.SharePlugin

/** The launcher activity: its engine registers the app's plugins; a fragment activity, as the reader's navigators are fragments. */
class MainActivity : FlutterFragmentActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Calling super first keeps the activity's default engine setup ahead of these additions.
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(HaulAndroidPlugin())
        flutterEngine.plugins.add(DeviceInfoPlugin())
        flutterEngine.plugins.add(KeepScreenOnPlugin())
        flutterEngine.plugins.add(SharePlugin())
        // The downloader gets the application context, which is not tied to this activity's
        // lifecycle.
        flutterEngine.plugins.add(DownloaderPlugin(applicationContext))
        flutterEngine.plugins.add(FlureadiumPlugin())
    }
}
