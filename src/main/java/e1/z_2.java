package e1;

import android.util.Log;

/** The registrar of the WebView's proxy APIs: reports failures of calls that have no caller to answer. */
public class z_2 {
    /** Logs a failure. */
    public static void j(Throwable error) {
        Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage(), error);
    }
}
