/*
 * Keeps four untyped slots, primary to quaternary, and lets each constructor fill them for one
 * job. Every method then casts the slots to the types its job expects, so a method only works on
 * an instance built by the matching constructor; any other instance fails with a
 * ClassCastException. The jobs include choosing a weighted endpoint with timed exclusions, running
 * an initialization once under a mutex, sending and receiving on a binary message channel, and
 * turning a library root result into a legacy browser root. Others build HTTP requests, post
 * cancellable timeouts, parse bitmap subtitles into cues, keep an HTML attribute safelist and
 * cache view models.
 */
package app.sync

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.Pair
import androidx.lifecycle.StoredViewModel
import androidx.lifecycle.StoredViewModelFactory
import androidx.lifecycle.ViewModelsByKey
import androidx.lifecycle.ViewModelSavedState
import androidx.lifecycle.SavedStateViewModelFactoryBase
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media3.common.MediaItem
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.session.CommandButton
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession.ControllerInfo
import backend.BackendStore
import channel.MessageHandler
import channel.Reply
import channel.ReplyAdapter
import checks.CheckException
import checks.Checks
import classes.ClassModel
import core.Link
import dash.Endpoint
import deps.Dependency
import descriptors.ClassQuery
import descriptors.ElementSource
import descriptors.LookupFunction
import descriptors.ModuleInfo
import deserialization.ClassDataLookup
import deserialization.ClassRecord
import deserialization.SourceLookup
import dispatch.HandlerBridge
import errors.Failures
import extras.CreationData
import extras.MutableCreationData
import feeds.Feed
import feeds.FeedItem
import feeds.Position
import flags.EnumIndex
import futures.ResultCallback
import immutable.ArrayFrozenList
import immutable.FrozenList
import immutable.IterableHelpers
import inject.Factory
import inject.InstanceHolder
import inject.ValueSource
import kits.ListHelpers
import loading.LoaderFactory
import metadata.FormatVersion
import monitor.LockObject
import names.ClassKey
import nodes.AttributeEntry
import nodes.AttributeSet
import nodes.HtmlElement
import ordering.Comparing
import parsing.Durations
import persist.InitBlock
import persist.PrefsStore
import persist.Snapshot
import pgs.CueAssembler
import protos.ClassProto
import render.FeedBinding
import render.FeedState
import render.ItemState
import render.RenderConfig
import render.RenderListener
import render.RenderMode
import render.RenderResult
import render.RenderSession
import requests.HttpMethod
import requests.HttpRequest
import safelist.AttributeKey
import safelist.Protocol
import safelist.TagName
import scheduling.HandlerHolder
import session.DefaultRoot
import session.LibrarySession
import sources.SourceInfo
import sqlite.OperationResult
import storage.MemoFunction
import storage.Storage
import strings.Normalizer
import timers.TimeoutTask
import timing.Span
import timing.Spans
import transfer.ByteRange
import work.WorkKey
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.Inflater
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

class SyncHolder : SubtitleParser, ResultCallback<Any?>, Factory<Any>, ClassDataLookup, OperationResult {
    /**
     * First of four untyped slots. What it holds depends entirely on the constructor or setter
     * that last wrote it, and no method checks the type before casting.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    // The EPUB navigator keeps its handlers in the slots that tertiary sits beside.
    var eventHandlers: Any? by ::primary
    /**
     * Reads and writes go straight to secondary. currentLocator calls it as a no-argument function
     * and casts the result to a locator.
     */
    var fragmentReady: Any? by ::secondary
    /**
     * Aliases quaternary. goTo calls it as a suspend function taking a locator and an animated
     * flag.
     */
    var fragmentState: Any? by ::quaternary

    /** The locations the EPUB navigator still has to scroll to once it has gone to their resource. */
    var pending: Any? by ::tertiary

    /** Scrolls the EPUB navigator's shown resource (the [app.holder.ComponentHolder] of kind 5 in eventHandlers). */
    val scroller: app.holder.ComponentHolder get() = eventHandlers as app.holder.ComponentHolder

    /** Where the EPUB navigator is now, from its locator supplier in fragmentReady. */
    fun currentLocator(): og.Locator? = (fragmentReady as () -> Any?)() as og.Locator?

    /** The EPUB navigator's navigation: [goTo] runs its go callback in fragmentState. */
    val navigation: SyncHolder get() = this

    /**
     * Invokes the callback stored in fragmentState and passes its result back unchanged. A slot
     * holding anything other than that function type fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun goTo(locator: og.Locator, animated: Boolean): Any? =
        (fragmentState as suspend (og.Locator, Boolean) -> Any?)(locator, animated)

    // A data store's actor reads its scope, message channel and message count under these names.
    val r: Any? get() = primary
    /**
     * These are read-only views; a new value still has to be assigned to tertiary or quaternary
     * directly.
     */
    val t: Any? get() = tertiary
    val u: Any? get() = quaternary

    /**
     * Prepares empty containers for one job chosen by kind. Kind 10 sets up the subtitle parser
     * (two byte buffers and a cue assembler, with the inflater created later in parse). Kind 20
     * sets up endpoint selection (url and priority exclusion maps, a selection cache and a random
     * source). Kind 21 puts a set in secondary, and kind 23 sets up the safelist (a tag set plus
     * three maps). Any other kind, such as the 0 used by getInstance, leaves three slots null and
     * puts a deque in quaternary.
     */
    constructor(kind: Int) {
        when (kind) {
            10 -> {
                primary = ParsableByteArray()
                secondary = ParsableByteArray()
                tertiary = CueAssembler()
            }
            20 -> {
                tertiary = HashMap<Any?, Any?>()
                quaternary = Random()
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            21 -> secondary = LinkedHashSet<Any?>()
            23 -> {
                primary = HashSet<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = null
                secondary = null
                tertiary = null
                quaternary = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Leaves every slot null. This suits methods that fill slots themselves, such as the
     * permission checks, which treat null as "not yet checked".
     */
    constructor()

    /**
     * Stores the four values as given, in order. get() uses this to build a holder from resolved
     * dependencies.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Holds the parts of an HTTP request. applyRangeHeader edits the header map in tertiary and
     * buildCredentials copies it, so headers must be non-null before either one is called.
     */
    constructor(link: Link, method: HttpMethod, headers: LinkedHashMap<String, List<String>>?, extras: Bundle) {
        primary = link
        secondary = method
        tertiary = headers
        quaternary = extras
        link.toUri().buildUpon()
    }

    /**
     * Wraps two lookups, told apart by 0 and 1, with the storage's memoize. The one built with 1
     * lands in quaternary, which buildRequest calls.
     */
    constructor(storage: Storage, module: ModuleInfo) {
        primary = storage
        secondary = module
        tertiary = storage.memoize(LookupFunction(this, 0))
        quaternary = storage.memoize(LookupFunction(this, 1))
    }

    /**
     * The LockObject in quaternary is the monitor that getOrCreateViewModel holds while it reads
     * and replaces models in the store.
     */
    constructor(store: ViewModelsByKey, factory: StoredViewModelFactory?, defaults: CreationData) {
        primary = store
        secondary = factory
        tertiary = defaults
        quaternary = LockObject()
    }

    /**
     * The name goes to primary and the messenger to secondary, the reverse of the parameter order;
     * sendRequest and subscribe read them that way. A null task queue makes subscribe register
     * without one.
     */
    constructor(messenger: BinaryMessenger?, name: String?, codec: MessageCodec<Any?>?, taskQueue: BinaryMessenger.TaskQueue?) {
        secondary = messenger
        primary = name
        tertiary = codec
        quaternary = taskQueue
    }

    constructor(
        items: ArrayFrozenList?,
        first: SourceInfo?,
        meta: io.sentry.internal.debugmeta.b_2?,
        second: SourceInfo?
    ) {
        // A null items list becomes ArrayFrozenList.EMPTY, so primary never holds null.
        primary = if (items != null) FrozenList.copyOf(items) else ArrayFrozenList.EMPTY
        secondary = first
        tertiary = meta
        quaternary = second
    }

    /**
     * Picks one endpoint among those sharing the best priority, weighted by their weight.
     * The choice for a given group is cached so that repeated calls stay stable.
     */
    fun pickWeightedEntry(list: List<Endpoint>): Endpoint? {
        // Keys the cache by the list of (url, weight) pairs of the best group. The same group with
        // the same weights therefore keeps returning the endpoint that was drawn first.
        val selectionCache = tertiary as HashMap<List<*>, Endpoint>
        val available = filterAvailablePlayers(list)
        // With no endpoints left this returns null, and with exactly one it returns that endpoint
        // without drawing or caching.
        if (available.size < 2) return IterableHelpers.firstOrDefault(null, available) as Endpoint?

        Collections.sort(available, Comparing(16))

        // The group is the run at the start of the sorted list sharing available[0]'s priority.
        // For priorities [1,1,2] the group has two entries; for [1,2,2] the loop meets 2 with a
        // group of one and returns the first entry directly.
        val serial = available[0].priority
        val group = ArrayList<Pair<*, *>>()
        for (i in available.indices) {
            val entry = available[i]
            if (serial == entry.priority) {
                group.add(Pair(entry.url, entry.weight))
                continue
            }
            if (group.size == 1) return available[0]
            break
        }

        val cached = selectionCache[group]
        if (cached != null) return cached

        // Group members are exactly the first group.size entries, because the group was collected
        // from the front of the sorted list.
        val subset = available.subList(0, group.size)
        var totalWeight = 0
        for (j in subset.indices) {
            totalWeight += subset[j].weight
        }
        // Draws a target in [0, totalWeight) and walks the cumulative weights. For weights 3 and 1
        // the total is 4: targets 0 to 2 pick the first entry and 3 picks the second.
        // Random.nextInt throws if totalWeight is not positive.
        val target = (quaternary as Random).nextInt(totalWeight)
        var acc = 0
        for (j in subset.indices) {
            val entry = subset[j]
            acc += entry.weight
            if (target < acc) {
                selectionCache[group] = entry
                return entry
            }
        }

        val fallback = IterableHelpers.lastOf(subset) as Endpoint
        selectionCache[group] = fallback
        return fallback
    }

    /** Drops expired exclusions, then keeps the endpoints excluded neither by url nor by priority. */
    fun filterAvailablePlayers(list: List<Endpoint>): ArrayList<Endpoint> {
        // Uses elapsedRealtime, which counts from boot and ignores wall-clock changes, so expiry
        // values stored in both maps must use the same clock.
        val now = SystemClock.elapsedRealtime()
        // Maps an excluded url to the time its exclusion ends. The second map does the same for an
        // excluded priority.
        val byUrl = primary as HashMap<Any?, Long>
        evictExpired(now, byUrl)
        val byPriority = secondary as HashMap<Any?, Long>
        evictExpired(now, byPriority)
        val result = ArrayList<Endpoint>()
        for (i in list.indices) {
            val endpoint = list[i]
            // An endpoint survives only if neither its url nor its priority is still excluded.
            // Excluding priority 1 removes every endpoint at that priority, whatever its url.
            if (!byUrl.containsKey(endpoint.url) && !byPriority.containsKey(endpoint.priority)) {
                result.add(endpoint)
            }
        }
        return result
    }

    /**
     * Resolves all four providers on every call and returns a new holder whose slots hold the
     * executor, the first dependency, the backend store and the second dependency, in that order.
     */
    override fun get(): Any {
        val executor = (primary as ValueSource<*>).get() as Executor
        val dependency = (secondary as ValueSource<*>).get() as Dependency
        val backend = (tertiary as InstanceHolder<*>).get() as BackendStore
        val dependency1 = (quaternary as ValueSource<*>).get() as Dependency
        return SyncHolder(executor, dependency, backend, dependency1)
    }

    /**
     * When tertiary holds a non-empty list of init tasks, the snapshot is produced under the store
     * coordinator's lock by an InitBlock bound to this holder. Otherwise the initial data is read
     * directly. Either way the result replaces the store's cached snapshot.
     */
    suspend fun refreshPlayers() {
        val store = quaternary as PrefsStore
        val initTasks = tertiary as List<*>?
        val snapshot: Snapshot
        if (initTasks != null && !initTasks.isEmpty()) {
            snapshot = store.coordinator().lock(InitBlock(store, this, null)) as Snapshot
        } else {
            snapshot = PrefsStore.readInitial(store, false) as Snapshot
        }
        (quaternary as PrefsStore).cache.update(snapshot)
    }

    /** Runs the initialization once; later calls return as soon as it has completed. */
    suspend fun stopWhenIdle() {
        // This fast path skips the mutex once initialization is done. The second check under the
        // lock stops two callers that both passed this check from refreshing twice.
        if ((secondary as CompletableDeferred<Any?>).isCompleted) return
        val lock = primary as Mutex
        lock.lock()
        try {
            if (!(secondary as CompletableDeferred<Any?>).isCompleted) {
                // If refreshPlayers throws, the deferred stays incomplete and the finally block
                // still releases the mutex, so the next caller tries again.
                refreshPlayers()
                (secondary as CompletableDeferred<Any?>).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    suspend fun loadPlaylistItems(feed: Feed, position: Position, listener: RenderListener): Any {
        val loader = (secondary as LoaderFactory).create(feed)
        val session = RenderSession(tertiary as RenderConfig)
        val binding = FeedBinding(feed)
        // Starts at the index of the current item, or at 0 when the item is not in the list.
        val index = ListHelpers.indexOfOrNull(feed.content.items, position.current) ?: 0
        // An offset that does not parse, or is missing, counts as 0.
        val offset = Durations.parse(position.offset)?.raw ?: 0L
        val main = loader.loadMain()
        // A total span exists only when the settings give a duration; otherwise total is null.
        val total = feed.content.settings.duration?.let { Span(Spans.fromDouble(it)) }
        // Asks the loader for each item by its index, in list order. Each item gets a span only
        // when it has its own duration.
        val items = feed.content.items.mapIndexed { i, item ->
            val payload = FeedItem.toPayload(item, null, 3)
            val loaded = loader.loadItem(i)
            ItemState(payload, loaded, item.duration?.let { Span(Spans.fromDouble(it)) })
        }
        val state = FeedState(main, total, items)
        val result = RenderResult.create(
            primary as Application, session, binding, state, quaternary as RenderMode, index, offset, listener
        )
        return yg.Success(result)
    }

    /**
     * 2 is media3's replace behaviour: each parsed cue list replaces the one shown before it
     * instead of merging with it.
     */
    override fun getCueReplacementBehavior(): Int = 2

    /**
     * Encodes entry with the codec in tertiary and sends it to the channel named in primary. With
     * a null callback no reply handler is attached, so any reply is ignored.
     */
    fun sendRequest(entry: Any?, callback: Reply?) {
        val sub = secondary as BinaryMessenger
        val dest = primary as String?
        val body = tertiary as MessageCodec<Any?>
        val action = if (callback != null) ReplyAdapter(this, callback) else null
        sub.send(dest, body.encodeMessage(entry), action)
    }

    /**
     * quaternary must hold a one-argument function; its return value is discarded.
     */
    fun invokeCallback(metric: Any?) {
        val listener = quaternary as (Any?) -> Any?
        listener.invoke(metric)
    }

    /**
     * Clamps the multiplier into [0, 1], so 1.4 becomes 1.0. The epoch is stored only alongside a
     * value, which means a null quaternary always means no override is set.
     */
    fun setScreenBrightness(epoch: Long, mult: Double?) {
        val computed = mult?.let { android.support.v4.media.session.SharedHelpers.coerceIn(it.toFloat(), 0.0f, 1.0f) }
        tertiary = computed
        quaternary = if (computed != null) epoch else null

        // With no activity in primary, the values are stored but nothing is applied to a window.
        val wnd = (primary as Activity?)?.window ?: return
        val p = wnd.attributes
        // A null override becomes -1, the window value for not overriding brightness. Assigning
        // the attributes back is what applies the change.
        p.screenBrightness = (tertiary as Float?)?.toFloat() ?: -1f
        wnd.attributes = p
    }

    /**
     * A null handler removes the registration for the channel name. The task-queue overload is
     * used only when the constructor received a queue.
     */
    fun subscribe(response: MessageHandler?) {
        val dest = primary as String?
        val header = quaternary as BinaryMessenger.TaskQueue?
        val sub = secondary as BinaryMessenger
        if (header != null) {
            sub.setMessageHandler(dest, if (response != null) HandlerBridge(this, response, 5) else null, header)
        } else {
            sub.setMessageHandler(dest, if (response != null) HandlerBridge(this, response, 5) else null)
        }
    }

    /**
     * Converts a library root result into a legacy BrowserRoot, stores it in the AtomicReference
     * in secondary, and opens the condition in tertiary. Every return path opens that condition,
     * so a thread blocked on it is always released.
     */
    override fun onBrowseRootLoaded(o: Any?) {
        val out = o as LibraryResult<*>?
        val slot = secondary as AtomicReference<Any?>
        val svc = quaternary as LibrarySession

        // A null result stores DefaultRoot.value, and a non-zero result code stores null.
        if (out == null || out.resultCode != 0) {
            slot.set(if (out != null && out.resultCode != 0) null else DefaultRoot.value)
            (tertiary as ConditionVariable).open()
            return
        }

        val rootData = out.value
        val flags = out.params
        if (rootData == null) {
            // Here out is non-null with code 0, so a missing root item always stores
            // DefaultRoot.value.
            slot.set(if (out != null && out.resultCode != 0) null else DefaultRoot.value)
            (tertiary as ConditionVariable).open()
            return
        }

        // Works on a new Bundle built from the params' extras. The browsable-only boolean is
        // replaced by the legacy flags int: 1 when true, 3 when false.
        val extras: Bundle = if (flags != null) {
            val src = flags.extras
            val dst = Bundle(src)
            if (src.containsKey("androidx.media3.session.LibraryParams.Extras.KEY_ROOT_CHILDREN_BROWSABLE_ONLY")) {
                val `val` = src.getBoolean("androidx.media3.session.LibraryParams.Extras.KEY_ROOT_CHILDREN_BROWSABLE_ONLY", false)
                dst.remove("androidx.media3.session.LibraryParams.Extras.KEY_ROOT_CHILDREN_BROWSABLE_ONLY")
                dst.putInt("androidx.media.MediaBrowserCompat.Extras.KEY_ROOT_CHILDREN_SUPPORTED_FLAGS", if (`val`) 1 else 3)
            }
            dst.putBoolean("android.service.media.extra.RECENT", flags.isRecent)
            dst.putBoolean("android.service.media.extra.OFFLINE", flags.isOffline)
            dst.putBoolean("android.service.media.extra.SUGGESTED", flags.isSuggested)
            dst
        } else Bundle()

        // Search is advertised only when the controller in primary is allowed command 50005.
        extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", svc.controllers.isCommandAvailable(primary as ControllerInfo, 50005))

        val hub = svc.legacyStub
        // Refreshes the actions before customActions is read, so the list reflects the current
        // state.
        hub.updateActions()
        val defs = hub.customActions
        if (!defs.isEmpty()) {
            val list = ArrayList<Bundle>()
            for (i in 0 until defs.size) {
                val button = defs[i] as CommandButton
                val command = button.sessionCommand
                // Only buttons whose session command has code 0 are exported; buttons with no
                // command or any other code are skipped.
                if (command == null || command.commandCode != 0) continue

                val actionExtras = Bundle()
                val buttonCommand = button.sessionCommand
                val buttonExtras = button.extras
                if (buttonCommand != null) actionExtras.putString("androidx.media.utils.extras.KEY_CUSTOM_BROWSER_ACTION_ID", buttonCommand.customAction)
                actionExtras.putString("androidx.media.utils.extras.KEY_CUSTOM_BROWSER_ACTION_LABEL", button.displayName.toString())
                val img = button.iconUri
                if (img != null) actionExtras.putString("androidx.media.utils.extras.KEY_CUSTOM_BROWSER_ACTION_ICON_URI", img.toString())
                if (!buttonExtras.isEmpty) actionExtras.putBundle("androidx.media.utils.extras.KEY_CUSTOM_BROWSER_ACTION_EXTRAS", buttonExtras)
                list.add(actionExtras)
            }
            // The root list key is added only when at least one button qualified.
            if (!list.isEmpty()) {
                extras.putParcelableArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ROOT_LIST", list)
            }
        }

        // The legacy root id is the media id of the root item from the result.
        slot.set(BrowserRoot((rootData as MediaItem).mediaId, extras))
        (tertiary as ConditionVariable).open()
    }

    /**
     * Logs the failure, stores the default root and still opens the condition, so a waiting thread
     * is not left blocked.
     */
    override fun onLibraryRootError(error: Throwable) {
        androidx.media3.common.util.Log.e("MLSLegacyStub", "Couldn't get a result from onGetLibraryRoot", error)
        (secondary as AtomicReference<Any?>).set(DefaultRoot.value)
        (tertiary as ConditionVariable).open()
    }

    /**
     * Writes a Range header into the map in tertiary, replacing any earlier one. A negative start
     * counts as 0. The end is included only when it is not below the start: start 100 and end 199
     * give "bytes=100-199", while start -1 and end -1 give the open-ended "bytes=0-".
     */
    fun applyRangeHeader(range: ByteRange) {
        val end = range.end
        val start = if (range.start >= 0L) range.start else 0L
        val value = "$start-".let { s -> if (end >= start) s + end else s }
        val headers = tertiary as LinkedHashMap<String, List<String>>
        headers["Range"] = mutableListOf("bytes=$value")
    }

    /**
     * Registers the task under the lock object in tertiary before posting it, so cancelTimeout can
     * find it. It runs after 5,400,000 ms, which is 90 minutes.
     */
    fun scheduleTimeout(key: WorkKey) {
        val token = TimeoutTask(this, key, 10)
        synchronized(tertiary!!) {
            (quaternary as LinkedHashMap<WorkKey, Runnable>)[key] = token
        }
        ((primary as HandlerHolder).handler as Handler).postDelayed(token, 5_400_000L)
    }

    /**
     * Removes the task under the same lock. An unknown key returns early; otherwise the removed
     * runnable is taken off the handler by identity.
     */
    fun cancelTimeout(key: WorkKey) {
        val tk = tertiary!!
        val runnable = synchronized(tk) {
            (quaternary as LinkedHashMap<WorkKey, Runnable>).remove(key)
        } ?: return
        ((primary as HandlerHolder).handler as Handler).removeCallbacks(runnable)
    }

    /**
     * toMap copies the header entries into a new read-only map, so applyRangeHeader calls made
     * after building do not change this request.
     */
    fun buildCredentials(): HttpRequest =
        HttpRequest(
            primary as Link,
            secondary as HttpMethod,
            (tertiary as LinkedHashMap<String, List<String>>).toMap(),
            quaternary as Bundle
        )

    override fun setSession(value: Any?) { secondary = value }

    /**
     * Records the error code, message and details in primary, tertiary and quaternary, and leaves
     * secondary untouched.
     */
    override fun onSqliteError(message: String, details: Any?) {
        primary = "sqlite_error"
        tertiary = message
        quaternary = details
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, options: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
        // buf is the working reader, inflateBuffer receives decompressed bytes, and the cue
        // assembler collects the parts of one display set.
        val cc = tertiary as CueAssembler
        val inflateBuffer = secondary as ParsableByteArray
        val buf = primary as ParsableByteArray
        // The limit is set to offset+length before the position is set to offset, so reading
        // covers exactly that slice of data.
        buf.reset(data, offset + length)
        buf.setPosition(offset)
        // Creates the inflater on the first call and reuses it on every later parse.
        if (quaternary as Inflater? == null) quaternary = Inflater()
        // When the input was inflated, buf is pointed at the decompressed bytes and every later
        // read works on those.
        if (Util.maybeInflate(buf, inflateBuffer, quaternary as Inflater)) {
            val arr = inflateBuffer.data
            buf.reset(arr, inflateBuffer.limit())
        }
        // Clears all assembler state so nothing from a previous call can complete a cue in this
        // one.
        cc.planeWidth = 0
        val palette = cc.palette
        val cur = cc.bitmapData
        cc.planeHeight = 0
        cc.bitmapX = 0
        cc.bitmapY = 0
        cc.bitmapWidth = 0
        cc.bitmapHeight = 0
        cur.reset(0)
        cc.paletteReady = false
        val frames = ArrayList<Cue>()

        // Each segment has a 1-byte type, a 2-byte length and then its payload, so fewer than 3
        // bytes left cannot hold another header.
        while (buf.bytesLeft() >= 3) {
            val limit = buf.limit()
            val marker = buf.readUnsignedByte()
            val payloadLen = buf.readUnsignedShort()
            val nextMarker = payloadLen + buf.position

            // A segment that claims more bytes than remain moves the position to the limit, which
            // ends the loop.
            if (nextMarker > limit) {
                buf.setPosition(limit)
                continue
            }

            when (marker) {
                // presentation segment: plane size and bitmap position
                22 -> if (payloadLen >= 19) {
                    cc.planeWidth = buf.readUnsignedShort()
                    cc.planeHeight = buf.readUnsignedShort()
                    buf.skipBytes(11)
                    cc.bitmapX = buf.readUnsignedShort()
                    cc.bitmapY = buf.readUnsignedShort()
                }
                // bitmap segment: the first part carries the total size and dimensions
                21 -> run {
                    // The byte after the first 3 carries flag 0x80, which marks the first
                    // fragment. That fragment adds a 3-byte total and the width and height, so 4 +
                    // 7 = 11 header bytes in all. The total counts the 4 dimension bytes, so the
                    // pixel data size is total - 4.
                    if (payloadLen < 4) return@run
                    buf.skipBytes(3)
                    val hasExt = (buf.readUnsignedByte() and 0x80) != 0
                    var residual = payloadLen - 4
                    if (hasExt) {
                        if (residual < 7) return@run
                        var total = buf.readUnsignedInt24()
                        if (total < 4) return@run
                        cc.bitmapWidth = buf.readUnsignedShort()
                        cc.bitmapHeight = buf.readUnsignedShort()
                        total -= 4
                        cur.reset(total)
                        residual = payloadLen - 11
                    }
                    val pos = cur.position
                    val cap = cur.limit()
                    // Fragments are appended at cur's position, and bytes beyond its capacity are
                    // dropped. With a capacity of 1500, a position of 989 and 600 bytes remaining,
                    // only 511 are copied.
                    if (pos < cap && residual > 0) {
                        val clip = Math.min(residual, cap - pos)
                        buf.readBytes(cur.data, pos, clip)
                        cur.setPosition(pos + clip)
                    }
                }
                // palette segment: YCrCb entries converted to ARGB
                20 -> if (payloadLen % 5 == 2) {
                    buf.skipBytes(2)
                    Arrays.fill(palette, 0)
                    val entries = payloadLen / 5
                    for (e in 0 until entries) {
                        val idx = buf.readUnsignedByte()
                        val y = buf.readUnsignedByte()
                        val cr = buf.readUnsignedByte()
                        val cb = buf.readUnsignedByte()
                        val alpha = buf.readUnsignedByte()
                        val c2 = cr - 128
                        val c3 = cb - 128
                        // Each channel is clamped to 0..255. Y, Cr and Cb all at 128 give grey
                        // (128, 128, 128), and alpha goes into the top byte.
                        val r = Util.constrainValue((y + 1.402 * c2).toInt(), 0, 255)
                        val gVal = Util.constrainValue((y - 0.34414 * c3 - 0.71414 * c2).toInt(), 0, 255)
                        val b = Util.constrainValue((y + 1.772 * c3).toInt(), 0, 255)
                        palette[idx] = (alpha shl 24) or (r shl 16) or (gVal shl 8) or b
                    }
                    cc.paletteReady = true
                }
                // end of display set: build the cue once every part has arrived
                128 -> {
                    // A cue is built only when the plane and bitmap sizes are non-zero, all
                    // declared bitmap bytes have arrived, the palette is set, and width times
                    // height fits in an Int. Longs are used for that product so it cannot overflow
                    // while being checked.
                    val dataLimit = cur.limit()
                    if (cc.planeWidth != 0 && cc.planeHeight != 0 && cc.bitmapWidth != 0 && cc.bitmapHeight != 0 &&
                        dataLimit != 0 && cur.position == dataLimit && cc.paletteReady &&
                        cc.bitmapWidth.toLong() * cc.bitmapHeight.toLong() <= Int.MAX_VALUE.toLong()
                    ) {
                        // Decodes run-length data. A non-zero byte is one pixel of that palette
                        // index. A 0 followed by 0 is skipped. Otherwise 0x40 means a 14-bit
                        // length (6 low bits plus the next byte) and 0x80 means a colour byte
                        // follows, else palette[0] is used. For example, 0xC1 0x00 0x07 gives 256
                        // pixels of palette[7].
                        cur.setPosition(0)
                        val stride = cc.bitmapWidth
                        val pixels = IntArray(stride * cc.bitmapHeight)
                        var k = 0
                        while (k < pixels.size) {
                            if (cur.bytesLeft() < 1) break
                            val head = cur.readUnsignedByte()
                            if (head != 0) {
                                pixels[k] = palette[head]
                                k++
                                continue
                            }
                            if (cur.bytesLeft() < 1) break
                            val subHead = cur.readUnsignedByte()
                            if (subHead == 0) continue

                            val needed = (if ((subHead and 0x40) == 0) 0 else 1) + (if ((subHead and 0x80) == 0) 0 else 1)
                            // Truncated data stops decoding, and the pixels not yet written stay
                            // 0, which is transparent.
                            if (cur.bytesLeft() < needed) break
                            val runLen = if ((subHead and 0x40) == 0)
                                subHead and 0x3F else ((subHead and 0x3F) shl 8) or cur.readUnsignedByte()
                            val pad = if ((subHead and 0x80) == 0) palette[0] else palette[cur.readUnsignedByte()]
                            // Runs are clamped to the end of the array, so a long run can never
                            // write past it.
                            val next = Math.min(k + runLen, pixels.size)
                            Arrays.fill(pixels, k, next, pad)
                            k = next
                        }
                        val sampleW = cc.bitmapWidth
                        val sampleH = cc.bitmapHeight
                        val offsetX = cc.bitmapX.toFloat()
                        val bw = cc.planeWidth.toFloat()
                        val offsetY = cc.bitmapY.toFloat()
                        val bh = cc.planeHeight.toFloat()
                        // Placement is given as fractions of the plane with type 0 and start
                        // anchors. An x of 480 on a 1920-wide plane gives a position of 0.25.
                        val bitmap = Bitmap.createBitmap(pixels, sampleW, sampleH, Bitmap.Config.ARGB_8888)
                        frames.add(
                            Cue.Builder().setBitmap(bitmap).setLine(offsetY / bh, 0).setLineAnchor(0)
                                .setPosition(offsetX / bw).setPositionAnchor(0)
                                .setSize(sampleW / bw).setBitmapHeight(sampleH / bh).build()
                        )
                    }
                    // The state is reset after every end segment, whether or not a cue was built,
                    // so parts of one display set never combine with the next.
                    cc.planeWidth = 0
                    cc.planeHeight = 0
                    cc.bitmapX = 0
                    cc.bitmapY = 0
                    cc.bitmapWidth = 0
                    cc.bitmapHeight = 0
                    cur.reset(0)
                    cc.paletteReady = false
                }
            }
            // Jumps to the declared end of the segment, so short, partly read or unknown segments
            // are skipped whole.
            buf.setPosition(nextMarker)
        }

        // Both the start time and the duration are left as media3's unset time value.
        output.accept(CuesWithTiming(frames, -9223372036854775807L, -9223372036854775807L))
    }

    fun isAllowedByRules(tagName: String, element: HtmlElement, attribute: AttributeEntry): Boolean {
        // Maps each tag to its attributes, and each attribute to the protocols its value may use.
        val protocols = quaternary as HashMap<TagName, Map<AttributeKey, Set<Protocol>>>
        val tag = TagName.valueOf(tagName)
        val key = attribute.key
        // Attribute names are lower-cased here and when they are added, so matching ignores case.
        val attrKey = AttributeKey(Normalizer.lowerCase(key))
        val allowed = (secondary as HashMap<TagName, Set<AttributeKey>>)[tag]
        // When the tag explicitly allows this attribute, the value is checked against protocol
        // rules only if the tag has rules for it; otherwise the method reaches the final true.
        if (allowed != null && allowed.contains(attrKey)) {
            if (protocols.containsKey(tag)) {
                val attrProtocols = protocols[tag]!!
                if (attrProtocols.containsKey(attrKey)) {
                    val allowedProtocols = attrProtocols[attrKey]!!
                    // Uses the resolved value and falls back to the raw value when that is empty.
                    // The attribute is rewritten with whichever value is then checked.
                    var value: String = element.resolvedValue(key)
                    if (value.length == 0) {
                        val raw = attribute.value
                        value = raw ?: ""
                    }
                    attribute.updateValue(value)
                    for (protocol in allowedProtocols) {
                        val prot = protocol.value
                        if (prot == "#") {
                            if (value.startsWith("#") && !value.matches(Regex(".*\\s.*"))) return true
                        } else {
                            val prefix = prot + ":"
                            if (Normalizer.lowerCase(value).startsWith(prefix)) return true
                        }
                    }
                    return false
                }
            }
        } else {
            // Tags with enforced attributes in tertiary accept such an attribute only when its
            // value equals the enforced one, with a missing value compared as "".
            if ((tertiary as HashMap<TagName, Map<*, *>?>)[tag] != null) {
                val attrs = getAttributeSet(tagName)!!
                if (attrs.indexOfKey(key) != -1) {
                    val enforced = attrs.get(key)
                    val raw = attribute.value
                    return enforced.equals(raw ?: "")
                }
            }
            // Otherwise the attribute passes only if ":all" allows it. The ":all" call returns
            // false before it could recurse again, so the recursion is at most one level deep.
            if (tagName == ":all" || !isAllowedByRules(":all", element, attribute)) return false
        }
        return true
    }

    fun addAttributeNames(tagName: String, vararg attributes: String) {
        // The tag is added to the safe tags first, so it is always listed whenever one of its
        // attributes is. Names are merged into any existing set for the tag.
        Checks.notEmpty(tagName)
        Checks.isTrue("No attribute names supplied.", attributes.isNotEmpty())
        addSafeTags(tagName)
        val tag = TagName.valueOf(tagName)
        val set = HashSet<AttributeKey>()
        for (name in attributes) {
            Checks.notEmpty(name)
            set.add(AttributeKey(Normalizer.lowerCase(name)))
        }
        (secondary as HashMap<TagName, MutableSet<AttributeKey>>).computeIfAbsent(tag) { HashSet() }.addAll(set)
    }

    /**
     * Unlike addAttributeNames, this does not add the tag to the safe tags. Protocols are added to
     * the set for that tag and attribute, and a call with no protocols still creates an empty set,
     * which then rejects every value that reaches the protocol check.
     */
    fun addAttributeValues(tagName: String, attributeName: String, vararg protocols: String) {
        Checks.notEmpty(tagName)
        Checks.notEmpty(attributeName)
        val tag = TagName.valueOf(tagName)
        val attr = AttributeKey(Normalizer.lowerCase(attributeName))
        val container = (quaternary as HashMap<TagName, MutableMap<AttributeKey, MutableSet<Protocol>>>)
            .computeIfAbsent(tag) { HashMap() }
            .computeIfAbsent(attr) { HashSet() }
        for (v in protocols) {
            Checks.notEmpty(v)
            container.add(Protocol(v))
        }
    }

    /**
     * noscript is rejected in any letter case with a CheckException; tags before it in the same
     * call have already been added.
     */
    fun addSafeTags(vararg tags: String) {
        for (name in tags) {
            Checks.notEmpty(name)
            if (name.equals("noscript", ignoreCase = true)) {
                throw CheckException("noscript is unsupported in Safelists, due to incompatibilities between parsers with and without script-mode enabled")
            }
            (primary as HashSet<TagName>).add(TagName.valueOf(name))
        }
    }

    /**
     * Returns null when primary has no text. Entries in secondary add spans from their a to b
     * values: an index of 1 adds a locale span, 0 adds a verbatim speech span, and other values
     * add nothing. The whole-text URL and locale spans follow, added only for non-empty strings.
     */
    fun buildSpannableText(): SpannableString? {
        val src = primary as String? ?: return null
        val text = SpannableString(src)
        val rt = secondary as List<io.flutter.view.p_2>?
        if (rt != null) {
            for (tag in rt) {
                when (EnumIndex.of(tag.c)) {
                    1 -> {
                        val info = (tag as io.flutter.view.n_2).d
                        text.setSpan(LocaleSpan(Locale.forLanguageTag(info)), tag.a, tag.b, 0)
                    }
                    0 -> text.setSpan(TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(), tag.a, tag.b, 0)
                }
            }
        }
        val link = quaternary as String?
        if (!(link == null || link.isEmpty())) {
            text.setSpan(URLSpan(quaternary as String), 0, src.length, 0)
        }
        val tagValue = tertiary as String?
        if (!(tagValue == null || tagValue.isEmpty())) {
            val loc = Locale.forLanguageTag(tagValue)
            text.setSpan(LocaleSpan(loc), 0, src.length, 0)
        }
        return text
    }

    /**
     * Checks the permission on the first call only and caches the result in tertiary; later calls
     * reuse it even with a different context. When it is missing, a debug log is written on each
     * call if that level is enabled.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (tertiary as Boolean? == null) {
            tertiary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        val flag = tertiary as Boolean
        if (!flag && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return tertiary as Boolean
    }

    /**
     * Works the same way as the network check, but caches in secondary.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (secondary as Boolean? == null) {
            secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        val flag = secondary as Boolean
        if (!flag && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return secondary as Boolean
    }

    companion object {
        /**
         * The shared holder that getInstance creates on first use.
         */
        @JvmField
        var instance: SyncHolder? = null

        /** Removes every entry whose expiry time is not after [now]. */
        @JvmStatic
        fun evictExpired(now: Long, m: HashMap<Any?, Long>) {
            // Keys are collected first and removed afterwards, because removing while iterating
            // the entry set would throw. An entry whose expiry equals now is removed.
            val dead = ArrayList<Any?>()
            val es = m.entries
            for (e in es) {
                if (e.value <= now) dead.add(e.key)
            }
            for (k in dead) {
                m.remove(k)
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): SyncHolder {
            // Synchronized, so concurrent first calls create only one instance. Kind 0 falls to
            // the default branch, leaving a deque in quaternary.
            if (instance == null) instance = SyncHolder(0)
            return instance!!
        }
    }

    /**
     * quaternary must hold the memoized lookup built by the storage constructor, which is called
     * here with the key and list.
     */
    fun buildRequest(key: ClassKey, list: List<*>): ClassModel =
        (quaternary as MemoFunction<ClassQuery, ClassModel>).invoke(ClassQuery(key, list))

    /**
     * Returns null for keys missing from the map in quaternary. Otherwise it builds the record
     * from primary, the proto, the version in secondary and the source that tertiary finds for the
     * key.
     */
    override fun findClassData(key: ClassKey): ClassRecord? {
        val proto = (quaternary as LinkedHashMap<ClassKey, ClassProto>)[key] ?: return null
        return ClassRecord(
            primary as io.sentry.internal.debugmeta.b_2,
            proto,
            secondary as FormatVersion,
            (tertiary as SourceLookup).invoke(key) as ElementSource
        )
    }

    /**
     * A tag with no entry in tertiary yields an empty AttributeSet.
     */
    fun getAttributeSet(tagName: String): AttributeSet? {
        val attrs = AttributeSet()
        val key = TagName.valueOf(tagName)
        val sets = tertiary as HashMap<TagName, Map<AttributeKey, *>>
        if (sets.containsKey(key)) {
            val pairs = sets[key]!!.entries
            for (mp in pairs) {
                mp.key.name
                mp.value!!
                Failures.unsupported()
                return null
            }
        }
        return attrs
    }

    /**
     * Everything runs under the lock in quaternary, so a lookup and its replacement cannot
     * interleave with another call. A stored model of the requested type is reused; a missing key
     * fails isInstance and goes to creation.
     */
    fun getOrCreateViewModel(key: String, type: KClass<*>): StoredViewModel {
        synchronized(quaternary as LockObject) {
            val store = primary as ViewModelsByKey
            var model = store.models[key]
            if (type.isInstance(model)) {
                val factory = secondary as StoredViewModelFactory?
                if (factory is SavedStateViewModelFactoryBase) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        val registry = factory.registry
                        ViewModelSavedState.attach(model!!, registry!!, lifecycle)
                    }
                }
            } else {
                // The model's key is added to the creation data built from tertiary before the
                // factory sees it.
                val extras = MutableCreationData(tertiary as CreationData)
                extras.map[ViewModelSavedState.VIEW_MODEL_KEY] = key
                val factory = secondary as StoredViewModelFactory
                // fall back to the older factory methods when the newer ones are not implemented
                model = try {
                    factory.create(type, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(type.java, extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(type.java)
                    }
                }
                val store1 = primary as ViewModelsByKey
                // A model stored earlier under this key is replaced, and clear() is called on it.
                val previous = store1.models.put(key, model)
                previous?.clear()
            }
            return model!!
        }
    }
}
