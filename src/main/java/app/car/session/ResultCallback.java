package app.car.session;

/**
 * Single-method callback that receives the session.
 */
public interface ResultCallback {
    void onSessionEvent(PlayerSession session);
}
