/*
 * Bridges Android service binding to a ResultSink. A successful connection completes the sink with
 * the MediaSessionBinder, and a null binding fails it with IllegalStateException unless it is
 * already completed. A disconnection is only logged.
 */
package app.media2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import jobs.ResultSink;

public final class MediaServiceConnection implements ServiceConnection {
    public final ResultSink sink;

    public MediaServiceConnection(ResultSink sink) {
        this.sink = sink;
    }

    public final void onNullBinding(ComponentName componentName) {
        componentName.getClass();
        ResultSink sink = this.sink;
        // A sink that already holds a result is left alone, so a late null binding cannot complete
        // it a second time.
        if (sink.isCompleted()) {
            return;
        }
        Log.e("Flutter_Readium.MediaService", "Failed to bind to MediaService.");
        sink.resumeWithError(new IllegalStateException("Failed to bind to MediaService."));
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        iBinder.getClass();
        Log.d("Flutter_Readium.MediaService", "MediaService bound.");
        // The cast requires the bound service to return a MediaSessionBinder; any other binder
        // type throws ClassCastException here.
        this.sink.resumeWithValue((MediaSessionBinder) iBinder);
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
        Log.d("Flutter_Readium.MediaService", "MediaService disconnected.");
    }
}
