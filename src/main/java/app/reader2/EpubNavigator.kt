/*
 * Wraps an EPUB publication in a navigator that builds an EpubNavigatorHolder when initNavigator
 * runs, then sends taps, locators, go requests and JavaScript to it. The init block wires a
 * SyncHolder with the preferences holder, a locator supplier and a GoLambda. GoLambda and
 * evaluateJavascript both read the shared fragment field and back off when it is null. Because
 * awaitReady dereferences that field, initNavigator must run before awaitReady, and closeNavigator
 * resets the field to null.
 */
package app.reader2

import android.util.Log
import app.bridge.CoroutineTask
import app.epub.EpubNavigatorHolder
import app.holder.ComponentHolder
import app.locations.LocationsHelper
import app.media2.NavigatorUtils
import app.media2.ReaderRegistry
import app.player.EpubNavigatorFactory
import app.reader.BackgroundWork
import app.reader.EpubPreferences
import app.reader.ReaderSettings
import app.reader.SettingsStore
import app.sync.SyncHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.overlay.VideoPlayerState

/**
 * Publication navigator for EPUB files.
 */
class EpubNavigator(
    host: og.Publication,
    locator: og.Locator?,
    private val preferences: EpubPreferences
) : NavigatorHolder(host, locator) {

    /**
     * Built around a FunctionAdapter over this navigator, and detached in both cancelAll and
     * closeNavigator.
     */
    private val tapListener: TapListener

    @JvmField
    val sync: SyncHolder

    @JvmField
    val registry: ReaderRegistry = ReaderRegistry

    private val locatorSubscriber: LocatorSubscriber

    private val preferencesFlow: ComponentHolder

    @JvmField
    var settingsStore: SettingsStore? = null

    private var isLoaded: Boolean = false

    private var pendingFragment: EpubNavigatorHolder? = null

    // null until initNavigator() runs and again after closeNavigator().
    @JvmField
    var fragment: EpubNavigatorHolder? = null

    /**
     * The state map starts with two entries: the starting locator under
     * "currentVisualCurrentLocator" and the preferences under "epubPreferences".
     */
    init {
        val reportTap = FunctionAdapter(0, this)
        tapListener = TapListener(reportTap)

        val tap = CoroutineTask(this, null, 7)
        val scrollEnabled = StateSupplier(this, 0)
        preferencesFlow = ComponentHolder(tap, scrollEnabled, 5)
        val currentLocator = StateSupplier(this, 1)
        val go = GoLambda(this)
        val eventHandlers = SyncHolder()
        eventHandlers.eventHandlers = preferencesFlow
        eventHandlers.fragmentReady = currentLocator
        eventHandlers.fragmentState = go
        this.sync = eventHandlers

        locatorSubscriber = LocatorSubscriber()

        (state as LinkedHashMap<String, Any?>).put("currentVisualCurrentLocator", locator)
        (state as LinkedHashMap<String, Any?>).put("epubPreferences", preferences)
    }

    override fun cancelAll() {
        // The tap listener is detached before the base cancellation. The state map is cleared
        // right after the background job is launched, and that job may run later.
        tapListener.clearView()
        super.cancelAll()
        // The background job runs in the scope held by currentValue, so it can outlive this call.
        val scope = currentValue
        (scope as CoroutineScope).launch(block = BackgroundWork(this, null, 1) as suspend CoroutineScope.() -> Unit)
        (state as LinkedHashMap<String, Any?>).clear()
    }

    /** Reports the taps on [navigator]'s view (in density-independent pixels) to the registry; null stops. */
    fun listenForTaps(navigator: yf.VisualNavigator?) = tapListener.setView(navigator)

    /** Hands each locator of [locators] (debounced) to the registry and this navigator's state, until it is closed. */
    fun observeLocator(locators: kotlinx.coroutines.flow.StateFlow<*>?) {
        locatorSubscriber.subscribe(locators, scope, app.navigator.tasks.SwitchFunction(1, this))
    }

    suspend fun awaitReady() {
        // Throws if initNavigator has not run yet or closeNavigator has already cleared the
        // fragment.
        val navigatorHolder = fragment!!
        // When the holder is already ready this returns at once; otherwise it suspends until
        // readyState emits a value the BooleanCoroutine predicate accepts.
        if (!navigatorHolder.readyState.value) {
            navigatorHolder.readyState.first(BooleanCoroutine(2, null, 0) as suspend (Boolean) -> Boolean)
        }
    }

    suspend fun initNavigator() {
        val lastLocator = context as og.Locator?

        var currentResourceLocation : og.Locations? = null
        // A null last locator leaves sync.tertiary null.
        if (lastLocator != null) {
            val locations = lastLocator.u
            if (locations != null) {
                // The locations are kept only when position, progression or s is non-null. For
                // example, locations whose three values are all null leave tertiary null.
                if (LocationsHelper.getPosition(locations) != null || LocationsHelper.getProgression(locations) != null || locations.s != null) {
                    currentResourceLocation = locations
                }
            }
        }
        sync.tertiary = currentResourceLocation

        val navigatorHolder = EpubNavigatorHolder()
        val startState = VideoPlayerState()
        // The factory's publication metadata, mediaSource layout and readerSettings defaults are
        // all fed into the SettingsStore below.
        val factory = EpubNavigatorFactory(host as og.Publication)
        startState.trackInfo = factory
        startState.locator = context as og.Locator?
        startState.player = preferences
        settingsStore = SettingsStore(
            preferences,
            (factory.publication as og.Publication).r.metadata,
            factory.mediaSource as qg.EpubLayout,
            (factory.readerSettings as ReaderSettings).defaults,
        )

        navigatorHolder.playerState = startState
        navigatorHolder.owner = this
        // The fragment is assigned last, so GoLambda and evaluateJavascript only see a holder
        // whose playerState and owner are already set.
        fragment = navigatorHolder
    }

    suspend fun closeNavigator() {

        // Detaches taps and runs the base cancellation as cancelAll does, but launches no
        // background job.
        tapListener.clearView()
        super.cancelAll()

        val navigatorHolder = fragment
        if (navigatorHolder != null) {
            // Runs on the main dispatcher and suspends until that work finishes, before the holder
            // is dropped.
            withContext(Dispatchers.Main, EpubViewCreatedCoroutine(navigatorHolder, null, 0) as suspend CoroutineScope.() -> Any?)
        }

        this.fragment = null
        (state as LinkedHashMap<String, Any?>).clear()
    }

    suspend fun evaluateJavascript(script: String) : Any? {
        val navigatorHolder = fragment
        // Logs an error and returns null instead of waiting on a missing holder.
        if (navigatorHolder == null) {
            Log.e("EpubNavigator", "::evaluateJavascript - epubNavigator is null!")
            return null
        } else {
            // Waits for readiness so the script only runs once the holder reports ready.
            awaitReady()
            val scope = currentValue
            return NavigatorUtils.runTask(
                scope as CoroutineScope,
                CoroutineTask(navigatorHolder, script, null, 6)
            )
        }
    }

}
