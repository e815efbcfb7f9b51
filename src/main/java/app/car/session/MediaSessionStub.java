package app.car.session;

import android.os.Bundle;

import java.util.concurrent.Executor;

/**
 * A session stub: v runs its work; r its connected controllers; f tells whether a controller is
 * the session's own media notification controller; e runs a controller's custom action.
 */
public abstract class MediaSessionStub {
    public final Executor v;
    public final app.core.ScopedControllerRegistry r;

    protected MediaSessionStub(Executor executor, app.core.ScopedControllerRegistry controllers) {
        this.v = executor;
        this.r = controllers;
    }

    public abstract boolean f(MediaSessionBase info);

    public abstract void e(u_2 callback, String action, Bundle extras);
}
