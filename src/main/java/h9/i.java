/*
 * Posts a channel result's success and error replies to the main thread rather than giving them on
 * the calling thread.
 */
package h9;

import android.os.Handler;
import android.os.Looper;

import com.zensatec.ffmpegkit.CallbackTask;

/** A channel call's answer that is given on the main thread. */
public final class i implements io.flutter.plugin.common.a_2 {
    public final io.flutter.plugin.common.a_2 a;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public i(io.flutter.plugin.common.a_2 result) {
        this.a = result;
    }

    @Override
    public void a(Object result) {
        // Returns at once; the wrapped result gets the value later on the main thread.
        handler.post(() -> a.a(result));
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        handler.post(new CallbackTask(this, errorCode, errorMessage, errorDetails, 2));
    }
}
