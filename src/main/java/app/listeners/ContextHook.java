package app.listeners;

/** Hands an event to a listener. */
public interface ContextHook {
    void invoke(Object listener);
}
