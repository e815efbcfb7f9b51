package app.car.session;

import app.messaging.PlayerState;

/** The player behind a session, as its session sets it up. */
public interface SessionClient {
    void applyParameters(PlayerState parameters);

    void setSurface(SurfaceWrapper surface);
}
