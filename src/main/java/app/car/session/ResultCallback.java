package app.car.session;

/**
 * Single-method callback that receives the s0 session.
 */
public interface ResultCallback {
    void onStateChanged(s0 session);
}
