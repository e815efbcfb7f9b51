package channels;

import io.flutter.plugin.common.BinaryMessenger;

/** The messenger the web view's callback messages go out on. */
public interface ChannelMessenger extends BinaryMessenger {
}
