package pa;

/** The codec of the web view's callback messages (channels.ChannelCodec under another name). */
public interface n_2 extends channels.ChannelCodec {
}
