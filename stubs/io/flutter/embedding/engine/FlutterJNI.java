// Stand-in for Flutter's embedding (io.flutter, not served): FlutterJNI's log of native library loading.
package io.flutter.embedding.engine;

import android.util.Log;

/** The engine's native interface; a logs a message of the native library loader. */
public final class FlutterJNI {
    private FlutterJNI() {
    }

    public static void a(String message) {
        Log.v("FlutterJNI", message);
    }
}
