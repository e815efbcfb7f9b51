package app.car.session;

import app.messaging.TrackSelectionOverrides;

/** The player behind a session, as its session sets it up. */
public interface SessionClient {
    void applyParameters(TrackSelectionOverrides parameters);

    void setSurface(SurfaceWrapper surface);
}
