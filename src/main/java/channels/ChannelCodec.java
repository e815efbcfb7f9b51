package channels;

import io.flutter.plugin.common.MessageCodec;

/** The codec of the web view's callback messages. */
public interface ChannelCodec extends MessageCodec<Object> {
}
