package messenger;

import io.flutter.plugin.common.BinaryMessenger;

/** The messenger the plugin's channels talk through. */
public interface PluginMessenger extends BinaryMessenger {
}
