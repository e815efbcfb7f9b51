package h1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.player.StreamVolumeManager;

/** Tells the stream volume manager, on its handler, that a stream's volume changed. */
public final class v_2 extends BroadcastReceiver {
    public final StreamVolumeManager manager;
    public final Handler handler;

    public v_2(StreamVolumeManager manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.post(manager::updateVolume);
    }
}
