package app.car.session;

import android.view.Surface;

/** A video output surface a session hands its player. */
public final class SurfaceWrapper {
    public final Surface surface;

    public SurfaceWrapper(Surface surface) {
        this.surface = surface;
    }
}
