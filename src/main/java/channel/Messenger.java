package channel;

/** The messenger the web view plugin talks to the Dart side on (channels.ChannelMessenger). */
public interface Messenger extends pa.f_2 {
}
