package app.car.session;

import android.os.Bundle;

/**
 * The app's answer to a controller's connection: [a] whether it is accepted, the session [b] and
 * player [c] commands it may use, and, when set, its own custom layout [d], media button
 * preferences [e] and session extras [f].
 */
public final class ConnectionResult {
    public final boolean a;
    public final SessionCommandActions b;
    public final e1.PlayerCommands c;
    public final s7.ImmutableList d;
    public final s7.ImmutableList e;
    public final Bundle f;

    public ConnectionResult(boolean accepted, SessionCommandActions sessionCommands, e1.PlayerCommands playerCommands, s7.ImmutableList customLayout,
            s7.ImmutableList mediaButtonPreferences, Bundle sessionExtras) {
        this.a = accepted;
        this.b = sessionCommands;
        this.c = playerCommands;
        this.d = customLayout;
        this.e = mediaButtonPreferences;
        this.f = sessionExtras;
    }
}
