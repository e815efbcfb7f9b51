package app.media2;

import android.os.Binder;
import android.util.Log;

import checks.Assertions;

import dev.mulev.flureadium.PluginMediaService;

import flow.MutableStateHolder;
import flow.ReadOnlyState;
import flow.StateFlows;

import session.LibrarySession;

/**
 * Binder returned to bound clients. It holds the open publication session as state, which is null
 * when none is open.
 */
public final class MediaSessionBinder extends Binder {
    public final PluginMediaService service;
    public final MutableStateHolder sessionState;
    public final ReadOnlyState session;

    public MediaSessionBinder(PluginMediaService pluginMediaService) {
        MutableStateHolder state = StateFlows.mutable(null);
        this.sessionState = state;
        this.session = StateFlows.readOnly(state);
        this.service = pluginMediaService;
    }

    /**
     * Does nothing when no session is open. Otherwise both librarySession and browsePlayer must
     * already be set, or it throws before changing anything.
     */
    public final void closeSession() {
        Log.d("Flutter_Readium.MediaService", "closeSession");
        PublicationSession publicationSession = (PublicationSession) this.session.source.getValue();
        if (publicationSession != null) {
            PluginMediaService pluginMediaService = this.service;
            LibrarySession librarySession = pluginMediaService.librarySession;
            if (librarySession == null) {
                Assertions.throwUninitialized("librarySession");
                throw null;
            }
            BrowsePlayer browsePlayer = pluginMediaService.browsePlayer;
            if (browsePlayer == null) {
                Assertions.throwUninitialized("browsePlayer");
                throw null;
            }
            // The player is switched back to browsePlayer before the asset closes. The state is
            // cleared only after both steps succeed.
            librarySession.setPlayer(browsePlayer);
            publicationSession.asset.close();
            this.sessionState.setValue(null);
        }
    }
}
