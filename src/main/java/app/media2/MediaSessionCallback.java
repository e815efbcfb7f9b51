package app.media2;

import android.os.Bundle;

import dev.mulev.flureadium.PluginMediaService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import checks.Assertions;
import collect.FrozenList;
import collections.CollectionUtilities;
import config.SessionOptions;
import download.PlaybackJob;
import enums.EntryList;
import future.Observable;
import future.PendingResult;
import iter.SequenceIterator;
import jobs.CoroutineLauncher;
import jobs.JobSupervisor;
import app.messaging.MediaItem;
import app.messaging.PlaybackSettings;
import messaging.PlaylistEntry;
import publication.Publication;
import ranges.IntSpan;
import ranges.IntSpanIterator;
import scopes.MainDispatcherHolder;
import scopes.ScopeImpl;
import session.CommandButton;
import session.ConnectionResult;
import app.car.session.DeferredAction;
import session.ItemsWithStartPosition;
import session.LibrarySession;
import app.car.session.QueryKey;
import app.car.session.QueryParams;
import session.SessionCallback;
import session.SessionCommand;
import session.SessionResult;
import app.car.session.TrackState;
import text.NumberParsing;
import text.TextUtil;
import util.CoreHelpers;
import wrap.ValueBox;

/**
 * Library session callback. It adds the custom buttons' commands to each connection, maps "ch_"
 * media ids to a start index, and launches rewind and forward jobs on its own scope.
 */
public final class MediaSessionCallback implements SessionCallback {
    public final ServiceLazyProvider sessionProvider;
    public final ArrayList customCommands;
    public final ScopeImpl scope;
    public final Object lock;
    public final LinkedHashSet<ConnectedController> connections;

    public MediaSessionCallback(SessionOptions options, ServiceLazyProvider serviceLazyProvider) {
        this.sessionProvider = serviceLazyProvider;
        EntryList entries = CustomCommand.entries;
        // One button per CustomCommand entry, in entry order. sizeOrDefault only presizes the
        // list.
        ArrayList arrayList = new ArrayList(CollectionUtilities.sizeOrDefault(entries, 10));
        SequenceIterator entryIterator = new SequenceIterator(5, entries);
        while (entryIterator.hasNext()) {
            arrayList.add(((CustomCommand) entryIterator.next()).button);
        }
        this.customCommands = arrayList;
        JobSupervisor supervisor = CoroutineLauncher.supervisor();
        // All jobs this callback launches run in this one scope, named
        // PluginLibrarySessionCallback.
        this.scope = CoroutineLauncher.scopeOf(CoreHelpers.plusContext(supervisor, MainDispatcherHolder.dispatcher).plus(DecorationStyleMapper.coroutineName("PluginLibrarySessionCallback")));
        Object obj = new Object();
        this.lock = obj;
        this.connections = new LinkedHashSet<>();
    }

    @Override // session.SessionCallback
    public Observable onSetMediaItems(LibrarySession session, QueryKey queryKey, List list, int i, long j) {
        Integer integer = null;
        session.getClass();
        queryKey.getClass();
        list.getClass();
        // With no open publication, no id is matched and the request passes through unchanged.
        Publication publication = (Publication) this.sessionProvider.invoke();
        ValueBox holder;
        if (publication != null) {
            holder = new ValueBox(publication);
        } else {
            holder = null;
        }
        if (holder != null) {
            // A media id of the form "ch_<n>" selects entry n of the reading order.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String id = ((PlaylistEntry) it.next()).id;
                id.getClass();
                String suffix = TextUtil.removePrefix(id, "ch_");
                Integer index = null;
                if (!suffix.equals(id)) {
                    index = NumberParsing.toIntOrNull(suffix);
                    // The index must fall inside the reading order. With five entries, "ch_-1" or
                    // "ch_5" counts as no match, as does a suffix that is not a number.
                    if (index != null && (index.intValue() < 0
                            || index.intValue() >= ((Publication) holder.value).manifest.readingOrder.size())) {
                        index = null;
                    }
                }
                // Only the first item with a valid chapter id counts; later items are not
                // examined.
                if (index != null) {
                    integer = index;
                    break;
                }
            }
        }
        // No chapter id: the items, start index and position go back exactly as requested.
        if (integer == null) {
            PluginMediaService service = PluginMediaService.instance;
            return CoreHelpers.immediateFuture(new ItemsWithStartPosition(list, i, j));
        }
        // With a chapter id, the requested list is dropped. The player's current items are
        // returned instead, starting at that chapter from position 0.
        MediaItem player = session.getPlayer();
        player.getClass();
        IntSpan range = android.support.v4.media.session.b_2.h0(0, player.itemCount());
        ArrayList arrayList = new ArrayList(CollectionUtilities.sizeOrDefault(range, 10));
        Iterator it2 = range.iterator();
        while (true) {
            IntSpanIterator rangeIterator = (IntSpanIterator) it2;
            if (!rangeIterator.hasMore) {
                return CoreHelpers.immediateFuture(new ItemsWithStartPosition(arrayList, integer.intValue(), 0L));
            }
            arrayList.add(player.itemAt(rangeIterator.nextInt()));
        }
    }

    @Override // session.SessionCallback
    public ConnectionResult onConnect(LibrarySession session, QueryKey queryKey) {
        session.getClass();
        queryKey.getClass();
        // Starts from the default result and widens only the session commands. Player commands are
        // kept as given.
        ConnectionResult connectionResult = SessionCallback.super.onConnect(session, queryKey);
        connectionResult.getClass();
        TrackState trackState = connectionResult.sessionCommands;
        HashSet set = new HashSet(trackState.commands);
        Iterator it = this.customCommands.iterator();
        while (it.hasNext()) {
            SessionCommand command = ((CommandButton) it.next()).sessionCommand;
            // Buttons with no session command add nothing.
            if (command != null) {
                set.add(command);
            }
        }
        TrackState trackState2 = new TrackState(set);
        PlaybackSettings playbackSettings = connectionResult.playerCommands;
        // The connection is always accepted.
        return new ConnectionResult(true, trackState2, playbackSettings, null, null, null);
    }

    @Override // session.SessionCallback
    public void onDisconnected(LibrarySession session, QueryKey queryKey) {
        session.getClass();
        queryKey.getClass();
        // connections is guarded by lock. Every entry for this controller is removed through the
        // iterator, which keeps the loop valid while it deletes.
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

    @Override // session.SessionCallback
    public PendingResult onCustomCommand(LibrarySession session, QueryKey queryKey, SessionCommand command, Bundle bundle) {
        session.getClass();
        queryKey.getClass();
        bundle.getClass();
        String str = command.customAction;
        // Each action is matched separately. Rewind and forward launch a PlaybackJob on scope
        // without waiting for it.
        if (Assertions.areEqual(str, CustomCommand.REWIND.action)) {
            CoroutineLauncher.launch(this.scope, null, null, new PlaybackJob(2, null, 1), 3);
        }
        if (Assertions.areEqual(str, CustomCommand.FORWARD.action)) {
            CoroutineLauncher.launch(this.scope, null, null, new PlaybackJob(2, null, 2), 3);
        }
        if (Assertions.areEqual(str, CustomCommand.BOOKMARK.action)) {
            PluginMediaService service = PluginMediaService.instance;
        }
        // Every command gets an already completed SessionResult(0), even before a launched job has
        // run.
        return CoreHelpers.immediateFuture(new SessionResult(0));
    }

    @Override // session.SessionCallback
    public void onPostConnect(LibrarySession session, QueryKey queryKey) {
        session.getClass();
        QueryParams queryParams = session.impl;
        ArrayList arrayList = this.customCommands;
        // With no custom buttons, nothing is posted.
        if (arrayList.isEmpty()) {
            return;
        }
        // Two actions are posted, kind 1 first, then kind 0. Each gets its own FrozenList built
        // from the buttons.
        FrozenList firstCopy = FrozenList.copyOf(arrayList);
        queryParams.getClass();
        queryParams.post(new DeferredAction(queryParams, firstCopy, 1));
        FrozenList secondCopy = FrozenList.copyOf(arrayList);
        queryParams.post(new DeferredAction(queryParams, secondCopy, 0));
    }
}
