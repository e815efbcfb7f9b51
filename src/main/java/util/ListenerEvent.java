package util;

/** An event told to a listener (media3's ListenerSet.Event). */
public interface ListenerEvent {
    void invoke(Object listener);
}
