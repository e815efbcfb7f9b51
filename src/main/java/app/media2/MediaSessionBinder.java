/*
 * Binder handed to clients of PluginMediaService that tracks at most one open PublicationSession
 * in a state flow and switches the library session's player to match. openSession first closes any
 * current session, then gives the new player to the library session and publishes the new session.
 * closeSession restores the browse player, closes the session's asset and clears the flow.
 * Observers read the current session through the read-only session view.
 */
package app.media2;

import android.os.Binder;
import android.util.Log;

import dev.mulev.flureadium.PluginMediaService;

import androidx.media3.session.MediaLibraryService.MediaLibrarySession;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MediaSessionBinder extends Binder {
    public final PluginMediaService service;
    /**
     * Writable backing flow that starts as null; only this class sets it, and others see it
     * through session.
     */
    public final MutableStateFlow sessionState;
    public final StateFlow session;

    public MediaSessionBinder(PluginMediaService pluginMediaService) {
        MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
        this.sessionState = state;
        this.session = FlowKt.asStateFlow(state);
        this.service = pluginMediaService;
    }

    /**
     * Opens publicationSession, closing the one open before: the library session plays player
     * until closeSession.
     */
    public final void openSession(PublicationSession publicationSession, androidx.media3.common.Player player) {
        // Closing first closes the previous asset and restores the browse player before the new
        // player takes over.
        closeSession();
        Log.d("Flutter_Readium.MediaService", "openSession");
        this.service.librarySession.setPlayer(player);
        this.sessionState.setValue(publicationSession);
    }

    public final void closeSession() {
        Log.d("Flutter_Readium.MediaService", "closeSession");
        PublicationSession publicationSession = (PublicationSession) this.session.getValue();
        // With no open session nothing happens, so repeated calls do nothing.
        if (publicationSession != null) {
            PluginMediaService pluginMediaService = this.service;
            MediaLibrarySession librarySession = pluginMediaService.librarySession;
            // Both service properties must be initialized before an open session can be closed; an
            // unset one throws UninitializedPropertyAccessException naming it.
            if (librarySession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("librarySession");
                throw null;
            }
            BrowsePlayer browsePlayer = pluginMediaService.browsePlayer;
            if (browsePlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("browsePlayer");
                throw null;
            }
            librarySession.setPlayer(browsePlayer);
            publicationSession.asset.close();
            // The flow is cleared only after the asset closes; if close throws, the session stays
            // published.
            this.sessionState.setValue(null);
        }
    }
}
