/*
 * A MethodChannel on the plugin's messenger under the given channel name, adding no behavior of
 * its own.
 */
package app.media2;

import io.flutter.plugin.common.MethodChannel;

import messenger.PluginMessenger;

public final class PluginMethodChannel extends MethodChannel {
    public PluginMethodChannel(PluginMessenger pluginMessenger, String str) {
        super(pluginMessenger, str);
    }
}
