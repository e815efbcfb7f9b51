package app.listeners;

/** Takes a value. */
public interface ContextListener {
    void accept(Object value);
}
