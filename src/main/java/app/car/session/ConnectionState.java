/*
 * Holds, in final fields set once by the constructor, what a controller learns when it connects. b
 * turns this into a bundle for a controller of a given interface version. The three button lists
 * go through buttons, which bundles each CommandButton for that version, so slots appear only for
 * version 7 and above. The player info is passed through p and s before it is stored, and each
 * other value is put under a fixed key of its own name.
 */
package app.car.session;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;

import java.util.ArrayList;

/** What a controller learns when it connects; [C] is the key of its in-process binder. */
public final class ConnectionState {
    public static final String C = "inProcessBinder";

    public final int libraryVersion;
    public final int sessionInterfaceVersion;
    public final SessionStubBinder sessionBinder;
    public final PendingIntent sessionActivity;
    public final s7.ImmutableList customLayout;
    public final s7.ImmutableList mediaButtonPreferences;
    public final s7.ImmutableList commandButtons;
    public final SessionCommandActions sessionCommands;
    public final e1.PlayerCommands playerCommandsFromSession;
    public final e1.PlayerCommands playerCommandsFromPlayer;
    public final Bundle tokenExtras;
    public final Bundle sessionExtras;
    public final PlayerInfo playerInfo;
    public final MediaSession.Token platformToken;
    public final Object imageDurations;

    public ConnectionState(int libraryVersion, int sessionInterfaceVersion, SessionStubBinder sessionBinder, PendingIntent sessionActivity,
            s7.ImmutableList customLayout, s7.ImmutableList mediaButtonPreferences, s7.ImmutableList commandButtons, SessionCommandActions sessionCommands,
            e1.PlayerCommands playerCommandsFromSession, e1.PlayerCommands playerCommandsFromPlayer, Bundle tokenExtras,
            Bundle sessionExtras, PlayerInfo playerInfo, MediaSession.Token platformToken, Object imageDurations) {
        this.libraryVersion = libraryVersion;
        this.sessionInterfaceVersion = sessionInterfaceVersion;
        this.sessionBinder = sessionBinder;
        this.sessionActivity = sessionActivity;
        this.customLayout = customLayout;
        this.mediaButtonPreferences = mediaButtonPreferences;
        this.commandButtons = commandButtons;
        this.sessionCommands = sessionCommands;
        this.playerCommandsFromSession = playerCommandsFromSession;
        this.playerCommandsFromPlayer = playerCommandsFromPlayer;
        this.tokenExtras = tokenExtras;
        this.sessionExtras = sessionExtras;
        this.playerInfo = playerInfo;
        this.platformToken = platformToken;
        this.imageDurations = imageDurations;
    }

    /**
     * Bundles each element, in list order, as a CommandButton for controllerVersion. A null list
     * yields an empty list rather than a missing key, and an element that is not a CommandButton
     * throws ClassCastException.
     */
    private static ArrayList<Bundle> buttons(s7.ImmutableList list, int controllerVersion) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        if (list != null) {
            for (Object button : list) {
                bundles.add(((CommandButton) button).n(controllerVersion));
            }
        }
        return bundles;
    }

    /** The state as a bundle for a controller of interface [controllerVersion]. */
    public Bundle b(int controllerVersion) {
        Bundle bundle = new Bundle();
        bundle.putInt("libraryVersion", libraryVersion);
        bundle.putInt("sessionInterfaceVersion", sessionInterfaceVersion);
        bundle.putParcelable("sessionActivity", sessionActivity);
        bundle.putParcelableArrayList("customLayout", buttons(customLayout, controllerVersion));
        bundle.putParcelableArrayList("mediaButtonPreferences", buttons(mediaButtonPreferences, controllerVersion));
        bundle.putParcelableArrayList("commandButtons", buttons(commandButtons, controllerVersion));
        // sessionCommands and both player command sets must be non-null, because their bundling
        // methods are called on them directly.
        bundle.putBundle("sessionCommands", sessionCommands.b());
        bundle.putBundle("playerCommandsFromSession", playerCommandsFromSession.toBundle());
        bundle.putBundle("playerCommandsFromPlayer", playerCommandsFromPlayer.toBundle());
        // Both extras bundles are stored as given, and a null one is put as a null value under its
        // key.
        bundle.putBundle("tokenExtras", tokenExtras);
        bundle.putBundle("sessionExtras", sessionExtras);
        // The player info goes through p with playerCommandsFromPlayer and two false flags, and s
        // then bundles the result for the controller's interface version.
        bundle.putBundle("playerInfo", playerInfo.p(playerCommandsFromPlayer, false, false).s(controllerVersion));
        bundle.putParcelable("platformToken", platformToken);
        // A receiving controller has to read the values back under these same key strings.
        return bundle;
    }
}
