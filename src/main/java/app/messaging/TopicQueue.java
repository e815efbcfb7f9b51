/*
 * Holds several unrelated roles, chosen by which constructor fills its five shared Object fields.
 * The roles are a topic operation queue loaded from SharedPreferences, a TTML subtitle that turns
 * a node tree into timed cues, a session connection callback, an annotation argument visitor that
 * delegates to collectors, a scheduler factory, a messaging token fetcher, a web view helper and a
 * keyed state store. Each instance method casts those fields to the types its role expects.
 * Calling a method on an instance built by a different constructor can therefore fail with a
 * ClassCastException or NullPointerException, so each method must be paired with the constructor
 * that fills the fields it reads.
 */
package app.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.media3.common.text.Cue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import session.ConnectionListenerHolder;
import app.car.session.SessionCommands;

public final class TopicQueue implements inject.Factory, subtitle.Subtitle, callback.Callback, visitor.ArgumentVisitor {

    /**
     * The five fields executor, key, queue, separator and store carry no fixed type. Their meaning
     * is set by the constructor used, and the methods below cast them accordingly.
     */
    public final Object executor;
    public final Object key;
    public Object queue;
    public Object separator;
    public final Object store;
    /** The web view registrar's messenger (the same as store), as its callers read it. */
    public Object messenger;

    /**
     * Wraps a ValueSource for each index from 0 to 4 in a MemoizedValue, giving one lazily built
     * value per field.
     */
    public TopicQueue(LazyParts mediaItem) {
        Objects.requireNonNull(mediaItem);
        this.store = new MemoizedValue(new ValueSource(mediaItem, 0));
        this.key = new MemoizedValue(new ValueSource(mediaItem, 1));
        this.separator = new MemoizedValue(new ValueSource(mediaItem, 2));
        this.queue = new MemoizedValue(new ValueSource(mediaItem, 3));
        this.executor = new MemoizedValue(new ValueSource(mediaItem, 4));
    }

    /**
     * Rebuilds the in-memory queue from the stored string under the deque's own lock. Clearing
     * first means a repeated load never appends duplicates.
     */
    public static TopicQueue load(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        TopicQueue topicQueue = new TopicQueue(preferences, executor);
        ArrayDeque<String> arrayDeque = (ArrayDeque<String>) topicQueue.queue;
        synchronized (arrayDeque) {
            arrayDeque.clear();
            // A missing preference yields the empty default, which the check below treats as an
            // empty queue.
            String string = ((SharedPreferences) topicQueue.store).getString((String) topicQueue.key, "");
            if (!TextUtils.isEmpty(string) && string.contains((String) topicQueue.separator)) {
                // The limit of -1 keeps trailing empty pieces, and the loop then drops every empty
                // piece. For example, "a,,b," splits into a, "", b and "", and only a and b are
                // queued.
                String[] split = string.split((String) topicQueue.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        arrayDeque.add(str);
                    }
                }
            }
        }
        return topicQueue;
    }

    /**
     * Falls back to a wrapped generic error so callers always receive a non-null Exception, even
     * for a result that carries none.
     */
    public static Exception extractException(task.TaskResult result) {
        if (result.getException() != null) {
            return result.getException();
        }
        return new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    public static void logError(Throwable th) {
        Log.e("WebChromeClientImpl", th.getClass().getSimpleName() + ", Message: " + th.getMessage() + ", Stacktrace: " + Log.getStackTraceString(th));
    }

    @Override // visitor.ArgumentVisitor
    public void handleEvent(name.Name event, constant.ClassLiteralValue context) {
        (((binary.AnnotationCollector) this.store)).handleEvent(event, context);
    }

    /**
     * Returns the index the binary search finds in the sorted event times. When the search lands
     * past the last time, it returns -1 to signal that no later event exists.
     */
    @Override // subtitle.Subtitle
    public int findIndex(long time) {
        long[] times = (long[]) this.key;
        int index = util.ArrayUtil.binarySearchCeil(times, time, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override // subtitle.Subtitle
    public long getTimestampAt(int index) {
        return ((long[]) this.key)[index];
    }

    /**
     * Stores the result before opening the condition, so whatever waits on the condition finds the
     * reference already set. The listener is told of the connection only when the result is
     * accepted.
     */
    @Override // callback.Callback
    public void onResult(Object obj) {
        session.ConnectionResult result = (session.ConnectionResult) obj;
        ((AtomicReference) this.store).set(result);
        if (result.accepted) {
            ((ConnectionListenerHolder) this.executor).listener.onConnected((controller.ControllerInfo) this.key, (app.car.session.QueryKey) this.separator, result.trackState, result.playbackSettings);
        }
        ((util.Condition) this.queue).open();
    }

    /**
     * Builds the cues active at the given time. Image cues come first, then one text cue per
     * region key that has collected text, in the TreeMap's key order.
     */
    @Override // subtitle.Subtitle
    public List buildItems(long time) {
        ttml.TtmlNode node = (ttml.TtmlNode) this.store;
        Map styles = (Map) this.separator;
        HashMap regions = (HashMap) this.queue;
        HashMap images = (HashMap) this.executor;
        ArrayList imagePairs = new ArrayList();
        // Each pair holds a region id first and an image id second, as the lookups in the loop
        // below use them.
        node.collectImages(time, node.regionId, imagePairs);
        TreeMap textBuilders = new TreeMap();
        node.collectText(time, false, node.regionId, textBuilders);
        node.applyStyles(time, styles, regions, node.regionId, textBuilders);
        ArrayList cues = new ArrayList();
        Iterator it = imagePairs.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            String str = (String) images.get(pair.second);
            // Image ids with no entry in the image map are skipped without producing a cue.
            if (str != null) {
                // The stored image text is Base64 decoded with the default flags and then decoded
                // into a Bitmap, placed using the region's line, position, anchor, size and
                // vertical type.
                byte[] decoded = Base64.decode(str, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                ttml.Region region = (ttml.Region) regions.get(pair.first);
                float line = region.line;
                float position = region.position;
                int lineAnchor = region.lineAnchor;
                int verticalType = region.verticalType;
                float height = region.height;
                float width = region.width;
                cues.add(new text.SubtitleCue(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, Cue.DIMEN_UNSET, width, height, false, Color.BLACK, verticalType, 0.0f, 0));
            }
        }
        Iterator entries = textBuilders.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            ttml.Region region = (ttml.Region) regions.get(entry.getKey());
            // The getClass call makes a text region missing from the map fail here with a
            // NullPointerException.
            region.getClass();
            text.SubtitleCueBuilder cueBuilder = (text.SubtitleCueBuilder) entry.getValue();
            CharSequence charSequence = cueBuilder.text;
            charSequence.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            // Removes each range marked by a DeletedSpan before whitespace is normalised.
            for (ttml.DeletedSpan span : (ttml.DeletedSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ttml.DeletedSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
            }
            // collapse runs of spaces into a single space
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int start = i + 1;
                    int end = start;
                    while (end < spannableStringBuilder.length() && spannableStringBuilder.charAt(end) == ' ') {
                        end++;
                    }
                    int count = end - start;
                    if (count > 0) {
                        spannableStringBuilder.delete(i, count + i);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            // Drops a single space that directly follows a newline, so a line never starts with a
            // space.
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == '\n') {
                    int next = i + 1;
                    if (spannableStringBuilder.charAt(next) == ' ') {
                        spannableStringBuilder.delete(next, i + 2);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Drops a space that directly precedes a newline. This runs after the trailing-space
            // trim, so only inner line ends are affected.
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int next = i + 1;
                    if (spannableStringBuilder.charAt(next) == '\n') {
                        spannableStringBuilder.delete(i, next);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Copies the region's layout and text size onto the builder before building, so each
            // text cue takes its placement from its region.
            float line = region.line;
            int lineType = region.lineType;
            cueBuilder.line = line;
            cueBuilder.lineType = lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            float textSize = region.textSize;
            int textSizeType = region.textSizeType;
            cueBuilder.textSize = textSize;
            cueBuilder.textSizeType = textSizeType;
            cueBuilder.verticalType = region.verticalType;
            cues.add(cueBuilder.build());
        }
        return cues;
    }

    @Override // subtitle.Subtitle
    public int size() {
        return ((long[]) this.key).length;
    }

    /**
     * Creates the WebViewApi on first use and caches it in separator, so later calls return the
     * same handler bound to this instance.
     */
    public channel.WebViewMessageCodec getOrCreate() {
        if (((webview.WebViewApi) this.separator) == null) {
            this.separator = new webview.WebViewApi(this);
        }
        webview.WebViewApi handler = (webview.WebViewApi) this.separator;
        handler.getClass();
        return handler;
    }

    @Override // inject.Factory
    public Object get() {
        Executor executor = (Executor) ((provider.Provider) this.store).get();
        backend.BackendRegistry registry = (backend.BackendRegistry) ((provider.Provider) this.key).get();
        base.Clock clock = (base.Clock) ((rpc.LazyValue) this.separator).get();
        storage.EventStore eventStore = (storage.EventStore) ((provider.Provider) this.queue).get();
        storage.EventStore secondStore = (storage.EventStore) ((provider.Provider) this.executor).get();
        return new scheduling.Scheduler(executor, registry, clock, eventStore, secondStore);
    }

    public boolean isInstallationIdEnabled() {
        app.FirebaseApp currentApp = (app.FirebaseApp) this.key;
        currentApp.checkNotDeleted();
        Context context = currentApp.context;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            // The flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
            // filled. When the key is absent, when metaData is null, when there is no package
            // manager or when the package is not found, the result is false.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null && bundle.containsKey("firebase_messaging_installation_id_enabled")) {
                return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * When the metadata flag is off, or c() on the executor field returns less than 261200000, the
     * token comes from the RPC client. Otherwise the installation ID is fetched and passed through
     * two TokenContinuation steps on a new single-thread network executor.
     */
    public task.TaskFuture fetchTask() {
        boolean idEnabled = isInstallationIdEnabled();
        if (!idEnabled || ((io.sentry.android.core.v1_2) this.executor).c() < 261200000) {
            rpc.RpcClient rpcClient = (rpc.RpcClient) this.queue;
            return rpcClient.startRpc(io.sentry.android.core.v1_2.b((app.FirebaseApp) rpcClient.app), new Bundle(), idEnabled).continueWith(new executors.InlineExecutor(2), new app.car.session.ActionDispatcher(25, rpcClient));
        }
        ExecutorService networkExecutor = Executors.newSingleThreadExecutor(new threads.NamedThreadFactory("Firebase-Messaging-Network-Io"));
        return ((installations.Installations) (installations.InstallationsApi) this.separator).getId()
                .continueWithTask(networkExecutor, new token.TokenContinuation(this, networkExecutor, 1))
                .continueWithTask(networkExecutor, new token.TokenContinuation(this, networkExecutor, 0));
    }

    /**
     * An Activity context runs the task through runOnUiThread. Any other context posts it to a
     * Handler on the main looper.
     */
    public void runOnMainThread(Runnable runnable) {
        Context context = (Context) this.queue;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Rejects a null key first, then updates the value map. Afterwards it pushes the new value
     * into any state flow registered for the key in either of the two flow maps.
     */
    public void putAndNotify(String str, Object obj) {
        str.getClass();
        ((LinkedHashMap) this.store).put(str, obj);
        flow.MutableState mutableState = (flow.MutableState) ((LinkedHashMap) this.separator).get(str);
        if (mutableState != null) {
            ((flow.StateFlow) mutableState).setValue(obj);
        }
        flow.MutableState otherState = (flow.MutableState) ((LinkedHashMap) this.queue).get(str);
        if (otherState != null) {
            ((flow.StateFlow) otherState).setValue(obj);
        }
    }

    @Override // visitor.ArgumentVisitor
    public void register() {
        (((binary.AnnotationCollector) this.key)).register();
        binary.AnnotationCollector collector = (binary.AnnotationCollector) this.separator;
        name.Name argumentName = (name.Name) this.queue;
        constant.AnnotationValue annotationValue = new constant.AnnotationValue((annotation.AnnotationDescriptor) collections.CollectionUtils.single((ArrayList) this.executor));
        ((HashMap) collector.arguments).put(argumentName, annotationValue);
    }

    @Override // visitor.ArgumentVisitor
    public visitor.ArrayArgumentVisitor lookup(name.Name argumentName) {
        return (((binary.AnnotationCollector) this.store)).lookup(argumentName);
    }

    @Override // visitor.ArgumentVisitor
    public void putValue(name.Name argumentName, Object obj) {
        (((binary.AnnotationCollector) this.store)).putValue(argumentName, obj);
    }

    @Override // visitor.ArgumentVisitor
    public visitor.ArgumentVisitor createChild(name.ClassInfo classInfo, name.Name argumentName) {
        return (((binary.AnnotationCollector) this.store)).createChild(classInfo, argumentName);
    }

    /**
     * Stores a rejected ConnectionResult with empty commands, buttons and extras, then opens the
     * condition, so a waiter is released even on failure.
     */
    @Override // callback.Callback
    public void onError(Throwable th) {
        SessionCommands trackState = SessionCommands.EMPTY;
        handle.CommandButtonList noButtons = handle.CommandButtonList.EMPTY;
        ((AtomicReference) this.store).set(new session.ConnectionResult(false, trackState, CommandFlagSet.EMPTY, noButtons, noButtons, Bundle.EMPTY));
        ((util.Condition) this.queue).open();
    }

    @Override // visitor.ArgumentVisitor
    public void forwardChange(name.Name argumentName, name.ClassInfo classInfo, name.Name entryName) {
        (((binary.AnnotationCollector) this.store)).forwardChange(argumentName, classInfo, entryName);
    }

    /**
     * Fills the fields for token fetching: an API client built from the context, the app, the
     * installations API, the RPC client and the object whose c() gates the installation ID path.
     */
    public TopicQueue(Context context, app.FirebaseApp classFinder, installations.InstallationsApi installationsApi, rpc.RpcClient rpcClient, io.sentry.android.core.v1_2 classNameModifier) {
        options.NoOptions noOptions = options.Options.NONE;
        options.Settings settings = options.Settings.DEFAULT;
        this.store = new api.ApiClient(context, api.ApiClient.API, noOptions, settings);
        this.key = classFinder;
        this.separator = installationsApi;
        this.queue = rpcClient;
        this.executor = classNameModifier;
    }

    /**
     * Stores the messenger both as store and as messenger, and builds an instance manager whose
     * finalization listener wraps the same messenger.
     */
    public TopicQueue(channel.Messenger camera, Context context, webview.ViewProvider viewProvider) {
        camera.getClass();
        this.store = camera;
        this.messenger = camera;
        this.key = new webview.InstanceManager(new codec.FinalizationListener(new webview.CodecAdapter(camera)));
        this.queue = context;
        this.executor = viewProvider;
    }

    /**
     * Copies the given map as initial values and starts three empty linked maps. The fourth field
     * is a StateProvider bound to this instance.
     */
    public TopicQueue(Map map) {
        map.getClass();
        this.store = new LinkedHashMap(map);
        this.key = new LinkedHashMap();
        this.separator = new LinkedHashMap();
        this.queue = new LinkedHashMap();
        this.executor = new state.StateProvider(3, this);
    }

    /**
     * Collects every event time into a TreeSet, which sorts and deduplicates them, then copies
     * them into the long array that findIndex, getTimestampAt and size read. For example, the
     * times 0, 500, 500 and 1000 become [0, 500, 1000].
     */
    public TopicQueue(ttml.TtmlNode node, HashMap map, HashMap regions, HashMap images) {
        this.store = node;
        this.queue = regions;
        this.executor = images;
        this.separator = Collections.unmodifiableMap(map);
        TreeSet treeSet = new TreeSet();
        node.collectEventTimes(treeSet, false);
        long[] times = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int index = 0;
        while (it.hasNext()) {
            times[index] = ((Long) it.next()).longValue();
            index++;
        }
        this.key = times;
    }

    /**
     * Sets up the topic queue with an empty deque, the preference key topic_operation_queue and a
     * comma separator. The load method then fills the deque.
     */
    public TopicQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.queue = new ArrayDeque();
        this.store = preferences;
        this.key = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    /**
     * Fills the fields read by onResult and onError: the listener holder, the result reference,
     * controller info, query key and the condition to open.
     */
    public TopicQueue(ConnectionListenerHolder listenerHolder, AtomicReference atomicReference, controller.ControllerInfo controllerInfo, app.car.session.QueryKey queryKey, util.Condition condition) {
        this.executor = listenerHolder;
        this.store = atomicReference;
        this.key = controllerInfo;
        this.separator = queryKey;
        this.queue = condition;
    }

    /**
     * Stores the collector both as key and as store, so register and the delegating visitor
     * methods act on the same collector.
     */
    public TopicQueue(binary.AnnotationCollector collector, binary.AnnotationCollector target, name.Name argumentName, ArrayList elements) {
        this.key = collector;
        this.separator = target;
        this.queue = argumentName;
        this.executor = elements;
        this.store = collector;
    }

    public TopicQueue(io.sentry.android.core.e0_2 source) {
        this.store = source;
        this.key = null;
        this.separator = null;
        this.queue = null;
        this.executor = null;
    }

    /**
     * Keeps the byte array in key and leaves the other three fields null.
     */
    public TopicQueue(io.sentry.android.core.e0_2 source, byte[] bytes) {
        this.store = source;
        this.key = bytes;
        this.separator = null;
        this.queue = null;
        this.executor = null;
    }

    /**
     * Assigns the five arguments in the order store, key, separator, queue, executor, with no
     * checks.
     */
    public TopicQueue(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.store = obj;
        this.key = obj2;
        this.separator = obj3;
        this.queue = obj4;
        this.executor = obj5;
    }
}
