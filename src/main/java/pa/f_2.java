package pa;

/** The messenger the web view's callback messages go out on (channels.ChannelMessenger under another name). */
public interface f_2 extends channels.ChannelMessenger {
}
