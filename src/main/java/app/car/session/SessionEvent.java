package app.car.session;

/** Acts on a session's player. */
public interface SessionEvent {
    void accept(Object player);
}
