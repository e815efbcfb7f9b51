package hd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Registers the receiver t for audio becoming noisy (headphones unplugged) with the context s
 * while enabled (media3's AudioBecomingNoisyManager); r says whether it is registered.
 */
public final class c_2 {
    public boolean r;
    public Context s;
    public BroadcastReceiver t;

    /** Registers the receiver when enabled, unregisters it otherwise. */
    public void i(boolean enabled) {
        if (enabled && !r) {
            s.registerReceiver(t, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            r = true;
        } else if (!enabled && r) {
            s.unregisterReceiver(t);
            r = false;
        }
    }
}
