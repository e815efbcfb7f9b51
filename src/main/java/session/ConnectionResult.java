/*
 * Bundles a session's reply to a connecting controller: acceptance, allowed commands, button lists
 * and extras, fixed at construction.
 */
package session;

import android.os.Bundle;

import app.car.session.SessionCommands;
import app.messaging.CommandFlagSet;
import handle.CommandButtonList;

/** A media session's answer to a controller that connects (media3's MediaSession.ConnectionResult). */
public final class ConnectionResult {
    public final boolean accepted;
    /**
     * trackState holds the SessionCommands the controller is given, and playbackSettings the
     * player command flags.
     */
    public final SessionCommands trackState;
    public final CommandFlagSet playbackSettings;
    public final CommandButtonList customLayout;
    public final CommandButtonList mediaButtonPreferences;
    public final Bundle extras;

    /**
     * Stores each argument as given, with no checks, so nulls pass through.
     */
    public ConnectionResult(boolean accepted, SessionCommands trackState, CommandFlagSet playbackSettings,
            CommandButtonList customLayout, CommandButtonList mediaButtonPreferences, Bundle extras) {
        this.accepted = accepted;
        this.trackState = trackState;
        this.playbackSettings = playbackSettings;
        this.customLayout = customLayout;
        this.mediaButtonPreferences = mediaButtonPreferences;
        this.extras = extras;
    }
}
