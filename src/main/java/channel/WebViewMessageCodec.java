package channel;

/** The codec of the web view plugin's messages (channels.ChannelCodec). */
public interface WebViewMessageCodec extends pa.n_2 {
}
