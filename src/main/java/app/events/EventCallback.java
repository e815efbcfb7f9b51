/*
 * Bundles many small callbacks into one final class: each instance stores an integer kind fixed at
 * construction plus two captured values, payload and extra, and each interface method casts those
 * two values to the types its behaviour needs. Methods that serve several behaviours switch on
 * kind, and their default branch covers any kind not listed. The behaviours cover media session
 * command and track-override updates, messages to a remote session, cue buffering, batched loading
 * of stored events with their metadata, upload cleanup, and Sentry scope, transaction and baggage
 * handling. The fields are final, so an instance never changes after it is built. Callers must
 * pair each instance with the method its kind was built for, because every cast depends on that
 * pairing.
 */
package app.events;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Surface;

import app.analytics.EventHub;
import app.analytics.EventSink;
import app.analytics.EventSource;
import app.async.FutureFactory;
import app.builders.EventBuilder;
import app.builders.TargetBuilder;
import app.check.Checks;
import app.collect.ItemList;
import app.collect.TrackOverrideMap;
import app.completion.CompletionHandle;
import app.completion.HandleFuture;
import app.completion.Listener;
import app.errors.NoValue;
import app.extras.ExtraInfo;
import app.futures.Observable;
import app.futures.AsyncFunction;
import app.lang.Assertions;
import app.listeners.ListenerCall;
import app.listeners.ValueConsumer;
import app.listeners.ReadiumCssFlag;
import app.messaging.EventFlags;
import app.messaging.LazyParts;
import app.messaging.PlaybackSpeed;
import app.messaging.PlayerCommand;
import app.messaging.PlayerCommands;
import app.messaging.PlayerListener;
import app.messaging.TrackSelectionOverrides;
import app.messaging.TrackEntry;
import app.messaging.TrackKey;
import app.messaging.TrackListBuilder;
import app.messaging.TrackParams;
import app.metrics.DropReason;
import app.priority.EventPriority;
import app.store.EventRecord;
import app.store.EventStore;
import app.store.MetadataEntry;
import app.store.StoreCallback;
import app.store.StoreConfig;
import app.sync.LockedBlock;
import app.text.CueBuffer;
import app.text.CueEvent;
import app.text.TimedCues;
import app.tracing.ScopedTransactionAction;
import app.transport.StoredEvent;
import app.transport.TransportTarget;
import app.upload.EventUploader;
import app.util.CueLists;
import app.work.CancelListener;
import app.work.ExecuteTask;
import app.work.CallingThreadExecutor;
import app.work.RuntimeUtils;

import app.car.session.PlayerSession;
import app.car.session.QueryKey;
import app.car.session.SessionRequestHandler;
import app.car.session.QueryResult;
import app.car.session.RemoteSession;
import app.car.session.ResultCallback;
import app.car.session.SessionCallback;
import app.car.session.SessionClient;
import app.car.session.SessionCommandSet;
import app.car.session.CommandAction;
import app.car.session.SessionController;
import app.car.session.SessionEvent;
import app.car.session.SessionHandler;
import app.car.session.SessionObserver;
import app.car.session.ControllerChangeListener;
import app.car.session.SessionRequest;
import app.car.session.SessionResult;
import app.car.session.SessionToken;
import app.car.session.SurfaceWrapper;

import io.sentry.Baggage;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.SentryTracer;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.b2_2;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.core.ShakeListener;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.protocol.SentryId;
import io.sentry.q0_2;
import io.sentry.u3_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code payload} and {@code extra}
 * hold the captured values of the selected behaviour.
 */
public final class EventCallback implements EventSubscriber, Listener, ReadiumCssFlag, Scope.IWithTransaction, ScopeCallback, ShakeListener,
        Scope.IWithPropagationContext, ListenerCall, ValueConsumer, LockedBlock, StoreCallback, SessionObserver, ResultCallback, AsyncFunction, SessionCallback {
    /**
     * Chooses the behaviour; the switches test it against the constants 2, 3, 4, 5, 7, 12, 13, 15,
     * 18, 19, 20, 23 and 27, and any other value falls to each method's default branch.
     */
    public final int kind;

    /**
     * First captured value; its runtime type depends on kind, and each branch casts it on entry.
     */
    public final Object payload;

    /**
     * Second captured value, cast per branch in the same way as payload.
     */
    public final Object extra;

    /**
     * Fixes kind at 9, storing the string as extra and the object as payload; this matches the
     * default branch of run(IScope), which reads extra as a String.
     */
    public EventCallback(String str, Object obj) {
        this.kind = 9;
        this.extra = str;
        this.payload = obj;
    }

    @Override
    public void onSessionEvent(PlayerSession session) {
        // Kind 23 delivers a stored request and result pair to the session; any other kind treats
        // the captured values as new session commands and new player commands.
        switch (kind) {
            case 23:
                session.deliverResult((SessionRequest) this.payload, (SessionResult) this.extra);
                return;
            default:
                {
                    SessionCommandSet commands = (SessionCommandSet) this.payload;
                    PlayerCommands playerCommands = (PlayerCommands) this.extra;
                    SessionController controller = session.controller;
                    // Updates happen only while the session is connected; a disconnected session
                    // keeps its previous commands unchanged.
                    if (session.isConnected()) {
                        boolean samePlayerCommands = Objects.equals(session.sessionPlayerCommands, playerCommands);
                        boolean sameSessionCommands = Objects.equals(session.sessionCommands, commands);
                        // When both command sets equal the stored ones, nothing is rebuilt and no
                        // listener fires, so repeated identical updates cost nothing.
                        if (!samePlayerCommands || !sameSessionCommands) {
                            session.sessionCommands = commands;
                            boolean expected = true;
                            boolean commandsChanged;
                            // The intersection with the controller's commands is recomputed only
                            // when the session's player commands changed. commandsChanged compares
                            // the new intersection with the old one, not the raw commands, so a
                            // change that the intersection filters out counts as no change.
                            if (!samePlayerCommands) {
                                session.sessionPlayerCommands = playerCommands;
                                PlayerCommands previousCommands = session.intersectedPlayerCommands;
                                commandsChanged = !(session.intersectedPlayerCommands = session.intersectCommands(playerCommands, session.controllerPlayerCommands)).equals(previousCommands);
                            } else {
                                commandsChanged = false;
                            }
                            boolean layoutChanged;
                            boolean preferencesChanged;
                            // Layout and button preferences depend on both the session commands
                            // and the intersected player commands, so they are rebuilt when either
                            // changed. The custom layout is assigned first because the preferences
                            // are built from the new layout.
                            if (sameSessionCommands && !commandsChanged) {
                                layoutChanged = false;
                                preferencesChanged = false;
                            } else {
                                ItemList previousLayout = session.customLayout;
                                ItemList previousPreferences = session.buttonPreferences;
                                session.buttonPreferences = PlayerSession.buildButtonPreferences(session.customLayout = PlayerSession.buildCustomLayout(session.baseLayout, session.commandButtons, commands, session.intersectedPlayerCommands, session.layoutExtras), session.commandButtons, session.layoutExtras, commands, session.intersectedPlayerCommands, session.currentState());
                                layoutChanged = !session.customLayout.equals(previousLayout);
                                preferencesChanged = !session.buttonPreferences.equals(previousPreferences);
                            }
                            // Listener event 13 is sent only when the effective, intersected
                            // commands differ from before.
                            if (commandsChanged) {
                                session.listeners.sendEvent(13, new app.car.session.SessionListenerEvent(session, 1));
                            }
                            // The getClass call throws NullPointerException when the session has
                            // no controller. Each controller notification then checks that it runs
                            // on the controller handler's looper, and a call from another thread
                            // fails the state check.
                            if (!sameSessionCommands) {
                                controller.getClass();
                                Checks.checkState(Looper.myLooper() == controller.handler.getLooper());
                                ControllerChangeListener registry = controller.listener;
                                // A change in session commands notifies the registry's delegate,
                                // passing its owner and false.
                                registry.delegate.notifyChanged(registry.owner, false);
                            }
                            if (preferencesChanged) {
                                controller.getClass();
                                Checks.checkState(Looper.myLooper() == controller.handler.getLooper());
                                controller.listener.getClass();
                            }
                            if (layoutChanged) {
                                controller.getClass();
                                // The ternary yields false off the handler's looper and expected,
                                // which is true, on it; this is the same test as the two checks
                                // above.
                                Checks.checkState(Looper.myLooper() != controller.handler.getLooper() ? false : expected);
                                controller.listener.refresh();
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void accept(Object obj) {
        // Kind 2 buffers timed cues, kind 27 applies track overrides to a client, and any other
        // kind sets the client's output surface.
        switch (kind) {
            case 2:
                {
                    CueBuffer buffer = (CueBuffer) this.payload;
                    AtomicLong latestEndTimeUs = (AtomicLong) this.extra;
                    TimedCues cues = (TimedCues) obj;
                    // Each batch of cues becomes one CueEvent at its start time. It is kept in
                    // buffer.events even when the check below does not forward it.
                    CueEvent event = new CueEvent(cues.startTimeUs, CueLists.create(cues.cues, cues.durationUs));
                    buffer.events.add(event);
                    long endTimeUs = cues.endTimeUs;
                    // The code treats -9223372036854775807L as no value, so a batch without an end
                    // time leaves latestEndTimeUs alone. Otherwise the latest end is kept: a
                    // stored 5000 and a new end of 3000 leave 5000, while an unset store takes
                    // 3000 directly.
                    if (endTimeUs != -9223372036854775807L) {
                        latestEndTimeUs.set(latestEndTimeUs.get() == -9223372036854775807L ? endTimeUs : Math.max(latestEndTimeUs.get(), endTimeUs));
                    }
                    long outputStartTimeUs = buffer.outputStartTimeUs;
                    // A batch is forwarded when no output start is set, or when the batch ends at
                    // or after that start. A batch with no end time carries the very small marker
                    // value, so it is not forwarded once an output start is set.
                    if (outputStartTimeUs == -9223372036854775807L || endTimeUs >= outputStartTimeUs) {
                        buffer.addEvent(event);
                    }
                    return;
                }
            case 27:
                {
                    SessionHandler handler = (SessionHandler) this.payload;
                    TrackSelectionOverrides playerState = (TrackSelectionOverrides) this.extra;
                    SessionClient sessionClient = (SessionClient) obj;
                    TrackOverrideMap trackCollection = playerState.overrides;
                    // An empty override map is applied unchanged; otherwise every override is
                    // copied into a fresh builder whose overrides were cleared.
                    if (!trackCollection.isEmpty()) {
                        TrackListBuilder builder = playerState.toBuilder().clearOverrides();
                        Iterator iterator = trackCollection.values().iterator();
                        while (iterator.hasNext()) {
                            TrackEntry trackEntry = (TrackEntry) iterator.next();
                            TrackKey group = trackEntry.group;
                            // Each override's group is looked up by id among the handler's current
                            // groups. It is replaced by the current group, keeping its track
                            // indices, only when the lengths match; an unknown id or a length
                            // mismatch keeps the original entry.
                            TrackKey trackKey = (TrackKey) handler.state.groupsById.get(group.id);
                            if (trackKey != null && trackEntry.group.length == trackKey.length) {
                                builder.addOverride(new TrackEntry(trackKey, trackEntry.trackIndices));
                                continue;
                            }
                            builder.addOverride(trackEntry);
                        }
                        playerState = builder.build();
                    }
                    sessionClient.applyParameters(playerState);
                    return;
                }
            default:
                {
                    SessionHandler handler = (SessionHandler) this.payload;
                    Surface surface = (Surface) this.extra;
                    SessionClient sessionClient = (SessionClient) obj;
                    ((SessionRequestHandler) handler.queryParams.get()).getClass();
                    // A null surface clears both the client's surface and the stored wrapper;
                    // otherwise the new wrapper is stored on the handler and the same wrapper goes
                    // to the client.
                    if (surface == null) {
                        sessionClient.setSurface(null);
                        handler.surfaceWrapper = null;
                    } else {
                        sessionClient.setSurface(handler.surfaceWrapper = new SurfaceWrapper(surface));
                    }
                    return;
                }
        }
    }

    @Override
    public Object applyTo(Object obj) {
        EventStore eventStore = (EventStore) this.payload;
        TransportTarget target = (TransportTarget) this.extra;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreConfig config = eventStore.config;
        // Loads up to config.loadBatchSize events, first for the target's own priority. The loop
        // then tries each other priority with the same backend name and extras, each time asking
        // only for the room that is left.
        ArrayList list = eventStore.loadEvents(database, target, config.loadBatchSize);
        for (EventPriority priority : EventPriority.values()) {
            if (priority != target.priority) {
                // Example: a batch size of 100 with 70 events already loaded asks the next
                // priority for 30. When nothing is left, the loop stops, so later priorities are
                // not queried.
                int remaining = config.loadBatchSize - list.size();
                if (remaining <= 0) {
                    break;
                }
                TargetBuilder targetBuilder = TransportTarget.builder();
                targetBuilder.setBackendName(target.backendName);
                // A null priority ends the whole load with a null result instead of a list.
                if (priority == null) {
                    q0_2.e("Null priority");
                    return null;
                }
                targetBuilder.priority = priority;
                targetBuilder.extras = target.extras;
                list.addAll(eventStore.loadEvents(database, targetBuilder.build(), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds an IN clause from the loaded ids with commas between them; ids 4, 7 and 9 give
        // event_id IN (4,7,9).
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((EventRecord) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        // Metadata rows are grouped into one set per event id, so duplicate name and value pairs
        // for an event collapse into a single entry.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally means an exception while reading rows does not leave the cursor
            // open.
            cursor.close();
        }
        // Each record that has metadata is replaced in place by a copy whose event carries every
        // stored name and value pair. Records without metadata stay as loaded, and list order is
        // kept.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            EventRecord record = (EventRecord) iterator.next();
            long id = record.id;
            if (!map.containsKey(id)) {
                continue;
            }
            EventBuilder eventBuilder = record.event.toBuilder();
            for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            TransportTarget recordTarget = record.target;
            StoredEvent event = eventBuilder.build();
            iterator.set(new EventRecord(id, recordTarget, event));
        }
        return list;
    }

    @Override
    public void b() {
        b2_2 integration = (b2_2) this.payload;
        Reference reference = (WeakReference) this.extra;
        // The task runs only when isOnShakeEnabled on the current scopes' feedback options returns
        // false.
        if (!Sentry.getCurrentScopes().getOptions().getFeedbackOptions().x.isOnShakeEnabled()) {
            // The weak reference may already be cleared and give null. In that case, or when the
            // activity is finishing or destroyed, nothing is posted to its UI thread.
            Activity activity = (Activity) reference.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(new u3_2(integration, activity, 5));
            }
        }
    }

    @Override
    public void sendToRemote(RemoteSession remoteSession, int sequence) throws RemoteException {
        // Each kind sends one value to the remote session, tagged with the session token and the
        // caller's sequence number: 18 sends a surface, 19 sends track parameters bundled against
        // the current state, 20 sends track overrides, and any other kind sends a playback speed.
        switch (kind) {
            case 18:
                {
                    PlayerSession playerSession = (PlayerSession) this.payload;
                    Surface surface = (Surface) this.extra;
                    remoteSession.sendSurface(playerSession.token, sequence, surface);
                    return;
                }
            case 19:
                {
                    PlayerSession playerSession = (PlayerSession) this.payload;
                    TrackParams trackParams = (TrackParams) this.extra;
                    remoteSession.sendTrackParams(playerSession.token, sequence, trackParams.toBundle(playerSession.currentState()));
                    return;
                }
            case 20:
                {
                    PlayerSession playerSession = (PlayerSession) this.payload;
                    TrackSelectionOverrides playerState = (TrackSelectionOverrides) this.extra;
                    remoteSession.sendPlayerState(playerSession.token, sequence, playerState.toBundle());
                    return;
                }
            default:
                {
                    PlayerSession playerSession = (PlayerSession) this.payload;
                    PlaybackSpeed playbackSpeed = (PlaybackSpeed) this.extra;
                    SessionToken sessionToken = playerSession.token;
                    // Speed and pitch are packed into a fresh Bundle under PlaybackSpeed's field
                    // keys.
                    Bundle bundle = new Bundle();
                    bundle.putFloat(PlaybackSpeed.FIELD_SPEED, playbackSpeed.speed);
                    bundle.putFloat(PlaybackSpeed.FIELD_PITCH, playbackSpeed.pitch);
                    remoteSession.sendPlaybackSpeed(sessionToken, sequence, bundle);
                    return;
                }
        }
    }

    @Override
    public void handleResult(Object obj, EventFlags byteSource) {
        // Hands the sink the captured LazyParts together with an object constructed from the given
        // flags and the hub's event sources.
        EventHub eventHub = (EventHub) this.payload;
        LazyParts mediaItem = (LazyParts) this.extra;
        ((EventSink) obj).onEvents(mediaItem, new io.sentry.internal.debugmeta.b_2(byteSource, eventHub.eventSources));
    }

    @Override
    public Object createSession(SessionRequestHandler queryParams, QueryKey queryKey, int sequence) {
        // Delegates to handleCommand with the captured command action and bundle; queryKey is
        // passed through and sequence is not read.
        return queryParams.handleCommand(queryKey, (CommandAction) payload, (Bundle) extra);
    }

    @Override
    public String buildReadiumTag() {
        Boolean enabled = (Boolean) this.payload;
        String name = (String) this.extra;
        // Only Boolean.TRUE produces a tag, which RuntimeUtils.concat3 builds from the readium-
        // prefix, the name and the -on suffix. Any other value returns null.
        if (Assertions.areEqual(enabled, Boolean.TRUE)) {
            return RuntimeUtils.concat3("readium-", name, "-on");
        }
        return null;
    }

    @Override
    public Object attach(CompletionHandle completionHandle) {
        Executor executor = (Executor) this.payload;
        Function0 block = (Function0) this.extra;
        // One shared flag links cancellation and execution: the cancel listener and the submitted
        // task both receive the same AtomicBoolean, and the task also gets the handle and the
        // block.
        AtomicBoolean cancelled = new AtomicBoolean(false);
        CancelListener cancelListener = new CancelListener(cancelled, 1);
        HandleFuture future = completionHandle.future;
        // A handle without a future gets no cancel listener, but the task is still submitted.
        if (future != null) {
            future.addListener(cancelListener, CallingThreadExecutor.INSTANCE);
        }
        executor.execute(new ExecuteTask(cancelled, completionHandle, block, 1));
        // Returns NoValue.INSTANCE once execute returns; this is not a value produced by the
        // block.
        return NoValue.INSTANCE;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 12 sends extra info to an event sink, kind 13 sends a text message, and any other
        // kind reports the captured command and index to a player listener.
        switch (kind) {
            case 12:
                {
                    EventSource eventSource = (EventSource) this.payload;
                    ExtraInfo extraInfo = (ExtraInfo) this.extra;
                    ((EventSink) obj).onExtraInfo(eventSource, extraInfo);
                    return;
                }
            case 13:
                {
                    EventSource eventSource = (EventSource) this.payload;
                    String text = (String) this.extra;
                    EventSink eventSink = (EventSink) obj;
                    eventSink.getClass();
                    eventSink.onMessage(eventSource, text);
                    return;
                }
            default:
                {
                    PlayerCommand playerCommand = (PlayerCommand) this.payload;
                    Integer index = (Integer) this.extra;
                    ((PlayerListener) obj).onCommandEvent(index, playerCommand);
                    return;
                }
        }
    }

    @Override
    public Object execute() {
        // Kind 15 deletes stored events by id in a single statement. Any other kind records, for
        // each map entry, its count as dropped with reason INVALID_PAYLOD under the entry's key in
        // the health store.
        switch (kind) {
            case 15:
                {
                    EventUploader uploader = (EventUploader) this.payload;
                    Iterable events = (Iterable) this.extra;
                    EventStore eventStore = (EventStore) uploader.eventStore;
                    eventStore.getClass();
                    // Checking for a first element skips the database entirely when the iterable
                    // is empty, so no IN list is built without ids.
                    if (events.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(events));
                        eventStore.getDatabase().compileStatement(sql).execute();
                    }
                    return null;
                }
            default:
                {
                    EventUploader uploader = (EventUploader) this.payload;
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.extra).entrySet()) {
                        EventStore healthStore = (EventStore) uploader.healthStore;
                        // Map values must be Integer; each count is widened to long before it is
                        // recorded.
                        long count = ((Integer) entry.getValue()).intValue();
                        String key = (String) entry.getKey();
                        healthStore.recordDropped(count, DropReason.INVALID_PAYLOD, key);
                    }
                    return null;
                }
        }
    }

    @Override
    public void run(IScope scope) {
        // Kinds 4 and 7 pass the scope's withTransaction an action built from the captured owner,
        // the scope and the captured transaction.
        switch (kind) {
            case 4:
                {
                    ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration) this.payload;
                    ITransaction transaction = (ITransaction) this.extra;
                    scope.withTransaction(new io.sentry.android.core.e_2(integration, scope, transaction));
                    return;
                }
            case 7:
                {
                    SentryGestureListener gestureListener = (SentryGestureListener) this.payload;
                    ITransaction transaction = (ITransaction) this.extra;
                    scope.withTransaction(new ScopedTransactionAction(gestureListener, scope, transaction, 5));
                    return;
                }
            default:
                ((SentryFlutterPlugin.Companion) null).c((String) this.extra, this.payload, scope);
                return;
        }
    }

    /**
     * General constructor: the caller supplies the kind, which must match the method the instance
     * will be used with.
     */
    public EventCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.payload = obj;
        this.extra = obj2;
    }

    /**
     * Fixes kind 13 for the text-message branch of invoke; only the source and the text are kept.
     */
    public EventCallback(EventSource eventSource, String str, long startMs, long endMs) {
        this.kind = 13;
        this.payload = eventSource;
        this.extra = str;
    }

    /**
     * Fixes kind 28 and keeps the command action and the bundle that createSession reads.
     */
    public EventCallback(boolean z, CommandAction sessionConfig, Bundle bundle) {
        this.kind = 28;
        this.payload = sessionConfig;
        this.extra = bundle;
    }

    @Override
    public void accept(ITransaction transaction) {
        // Each branch clears the scope's transaction only when the given transaction is the very
        // same object as the comparison value. That value is the captured tracer for kind 3, the
        // captured transaction for kind 5, and the gesture listener's field e otherwise. A
        // different transaction stays in place.
        switch (kind) {
            case 3:
                {
                    SentryTracer tracer = (SentryTracer) this.payload;
                    IScope scope = (IScope) this.extra;
                    if (transaction == tracer) {
                        scope.clearTransaction();
                    }
                    return;
                }
            case 5:
                {
                    ITransaction current = (ITransaction) this.payload;
                    IScope scope = (IScope) this.extra;
                    if (transaction == current) {
                        scope.clearTransaction();
                    }
                    return;
                }
            default:
                {
                    SentryGestureListener gestureListener = (SentryGestureListener) this.payload;
                    IScope scope = (IScope) this.extra;
                    if (transaction == gestureListener.e) {
                        scope.clearTransaction();
                    }
                    return;
                }
        }
    }

    @Override
    public void accept(PropagationContext propagationContext) {
        IScope scope = (IScope) this.payload;
        SentryOptions options = (SentryOptions) this.extra;
        Baggage baggage = propagationContext.baggage;
        // Runs only while the flag mutable is set. Clearing it at the end means the values are written
        // once.
        if (baggage.mutable) {
            // The written values come from the scope's propagation context and replay id and from
            // the options. The passed context only supplies the baggage.
            PropagationContext scopeContext = scope.getPropagationContext();
            SentryId replayId = scope.getReplayId();
            baggage.set("sentry-trace_id", scopeContext.traceId.toString());
            baggage.set("sentry-public_key", options.retrieveParsedDsn().b);
            baggage.set("sentry-release", options.getRelease());
            baggage.set("sentry-environment", options.getEnvironment());
            // The replay id is written only when it differs from SentryId.EMPTY_ID, so an empty id
            // leaves that key unset.
            if (!SentryId.EMPTY_ID.equals(replayId)) {
                baggage.set("sentry-replay_id", replayId.toString());
            }
            baggage.set("sentry-org_id", options.getEffectiveOrgId());
            // Null is passed for the transaction and sampled keys, and sampleRand is cleared only
            // while the baggage is still mutable.
            baggage.set("sentry-transaction", null);
            if (baggage.mutable) {
                baggage.sampleRand = null;
            }
            baggage.set("sentry-sampled", null);
            baggage.mutable = false;
        }
    }

    @Override
    public Observable apply(Object obj) {
        SessionRequestHandler queryParams = (SessionRequestHandler) this.payload;
        QueryKey queryKey = (QueryKey) this.extra;
        QueryResult queryResult = (QueryResult) obj;
        // The result is recorded under its key before the future is created, so the record exists
        // before any consumer of that future sees the result.
        queryParams.recordResult(queryKey, queryResult);
        return FutureFactory.completed(queryResult);
    }
}
