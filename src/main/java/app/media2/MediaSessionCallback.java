/*
 * Media3 library session callback that adds the plugin's custom buttons to each controller
 * connection and turns a "ch_<n>" media item request into a start index within the player's
 * current items. It handles rewind and forward commands by launching seek jobs on a main-thread
 * scope that has a supervisor job, so one failed job does not cancel the scope. The open
 * publication is read from sessionProvider each time it is needed. Tracked connections are removed
 * under lock.
 */
package app.media2;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaLibraryService.MediaLibrarySession;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSession.ConnectionResult;
import androidx.media3.session.MediaSession.ControllerInfo;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dev.mulev.flureadium.PluginMediaService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import config.SessionOptions;
import download.SeekStepJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import org.readium.r2.shared.publication.Publication;

public final class MediaSessionCallback implements MediaLibrarySession.Callback, app.car.session.CallbackType {
    /**
     * Returns the publication of the currently open session, or null when none is open.
     */
    public final ServiceLazyProvider sessionProvider;
    public final ArrayList customCommands;
    public final CoroutineScope scope;
    public final Object lock;
    /**
     * Tracked controller entries; in this class they are only removed, in onDisconnected, while
     * holding lock.
     */
    public final LinkedHashSet<ConnectedController> connections;

    public MediaSessionCallback(SessionOptions options, ServiceLazyProvider serviceLazyProvider) {
        this.sessionProvider = serviceLazyProvider;
        // One button per CustomCommand entry, in entry order.
        ArrayList arrayList = new ArrayList(CustomCommand.values().length);
        for (CustomCommand entry : CustomCommand.values()) {
            arrayList.add(entry.button);
        }
        this.customCommands = arrayList;
        // With a supervisor job, a failing seek job leaves the scope and its other jobs running.
        kotlinx.coroutines.Job supervisor = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(supervisor.plus(Dispatchers.getMain()).plus(new CoroutineName("PluginLibrarySessionCallback")));
        Object obj = new Object();
        this.lock = obj;
        this.connections = new LinkedHashSet<>();
    }

    @Override
    public ListenableFuture<MediaItemsWithStartPosition> onSetMediaItems(MediaSession session, ControllerInfo queryKey, List<MediaItem> list, int i, long j) {
        Integer integer = null;
        session.getClass();
        queryKey.getClass();
        list.getClass();
        Publication publication = (Publication) this.sessionProvider.invoke();
        // With no open publication no id can match, so the request passes through.
        if (publication != null) {
            // A media id of the form "ch_<n>" selects entry n of the reading order.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String id = ((MediaItem) it.next()).mediaId;
                id.getClass();
                String suffix = StringsKt.removePrefix(id, "ch_");
                Integer index = null;
                // removePrefix returns the id unchanged when the prefix is absent, so an equal
                // string means this is not a chapter id.
                if (!suffix.equals(id)) {
                    index = StringsKt.toIntOrNull(suffix);
                    // Example: with 12 reading-order items, "ch_3" gives 3, while "ch_12", "ch_-1"
                    // and "ch_x" all give null and the search moves to the next item.
                    if (index != null && (index.intValue() < 0
                            || index.intValue() >= publication.manifest.readingOrder.size())) {
                        index = null;
                    }
                }
                if (index != null) {
                    integer = index;
                    break;
                }
            }
        }
        if (integer == null) {
            PluginMediaService service = PluginMediaService.instance;
            return Futures.immediateFuture(new MediaItemsWithStartPosition(list, i, j));
        }
        Player player = session.getPlayer();
        player.getClass();
        // The list is built from the player's current items, not the requested ones, and integer
        // becomes the start index into it.
        ArrayList<MediaItem> arrayList = new ArrayList<>(player.getMediaItemCount());
        for (int index = 0; index < player.getMediaItemCount(); index++) {
            arrayList.add(player.getMediaItemAt(index));
        }
        return Futures.immediateFuture(new MediaItemsWithStartPosition(arrayList, integer.intValue(), 0L));
    }

    @Override
    public ConnectionResult onConnect(MediaSession session, ControllerInfo queryKey) {
        session.getClass();
        queryKey.getClass();
        ConnectionResult connectionResult = MediaLibrarySession.Callback.super.onConnect(session, queryKey);
        connectionResult.getClass();
        SessionCommands.Builder set = connectionResult.availableSessionCommands.buildUpon();
        Iterator it = this.customCommands.iterator();
        while (it.hasNext()) {
            SessionCommand command = ((CommandButton) it.next()).sessionCommand;
            // A button built from a player command carries no session command and is skipped.
            if (command != null) {
                set.add(command);
            }
        }
        SessionCommands trackState2 = set.build();
        Player.Commands playbackSettings = connectionResult.availablePlayerCommands;
        return ConnectionResult.accept(trackState2, playbackSettings);
    }

    @Override
    public void onDisconnected(MediaSession session, ControllerInfo queryKey) {
        session.getClass();
        queryKey.getClass();
        synchronized (this.lock) {
            Iterable iterable = this.connections;
            iterable.getClass();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ConnectedController connection = (ConnectedController) it.next();
                connection.getClass();
                if (connection.controller.equals(queryKey)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public ListenableFuture<SessionResult> onCustomCommand(MediaSession session, ControllerInfo queryKey, SessionCommand command, Bundle bundle) {
        session.getClass();
        queryKey.getClass();
        // A null bundle throws NullPointerException here, before any action runs.
        bundle.getClass();
        String str = command.customAction;
        // Each action is matched separately. Rewind and forward launch a SeekStepJob on scope
        // without waiting for it.
        if (Objects.equals(str, CustomCommand.REWIND.action)) {
            // Rewind and forward differ only in the last argument passed to SeekStepJob, 1 and 2.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeekStepJob(2, null, 1));
        }
        if (Objects.equals(str, CustomCommand.FORWARD.action)) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeekStepJob(2, null, 2));
        }
        if (Objects.equals(str, CustomCommand.BOOKMARK.action)) {
            PluginMediaService service = PluginMediaService.instance;
        }
        return Futures.immediateFuture(new SessionResult(0));
    }

    @Override
    public void onPostConnect(MediaSession session, ControllerInfo queryKey) {
        session.getClass();
        ArrayList arrayList = this.customCommands;
        if (arrayList.isEmpty()) {
            return;
        }
        // The media button preferences are set first, then the custom layout. Each gets its own
        // list built from the buttons.
        ImmutableList<CommandButton> firstCopy = ImmutableList.copyOf(arrayList);
        session.setMediaButtonPreferences(firstCopy);
        ImmutableList<CommandButton> secondCopy = ImmutableList.copyOf(arrayList);
        session.setCustomLayout(secondCopy);
    }
}
