/*
 * Singleton collector that logs each AudioSettings value it receives at debug level under the
 * AudioNavigator tag and returns Unit, taking no other action.
 */
package app.reader2;

import android.util.Log;

public final class SettingsChangeObserver implements me.Collector {
    public static final SettingsChangeObserver INSTANCE = new SettingsChangeObserver();

    @Override
    public final Object i(Object obj, kotlin.coroutines.Continuation continuation) {
        qf.AudioSettings preferences = (qf.AudioSettings) obj;
        String s = "AudioNavigator";
        String msg = ": AudioNavigator settings changed: " + preferences;
        Log.d(s, msg);
        return kotlin.Unit.INSTANCE;
    }
}
