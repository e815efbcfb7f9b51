package app.listeners;

/** Hands an event to a listener. */
public interface ListenerCall {
    void invoke(Object listener);
}
