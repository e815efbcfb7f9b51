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

    private val resourceScope: TapListener

    @JvmField
    val sync: SyncHolder

    @JvmField
    val services: ReaderRegistry = ReaderRegistry

    private val pendingState: LocatorSubscriber

    private val preferencesFlow: ComponentHolder

    @JvmField
    var mediaController: SettingsStore? = null

    private var isLoaded: Boolean = false

    private var pendingFragment: EpubNavigatorHolder? = null

    // null until initNavigator() runs and again after closeNavigator().
    @JvmField
    var fragment: EpubNavigatorHolder? = null

    init {
        val sw = FunctionAdapter(0, this)
        resourceScope = TapListener(sw)

        val tap = CoroutineTask(this, null, 7)
        val sw2 = StateSupplier(this, 0)
        val sw3 = ComponentHolder(tap, sw2, 5)
        preferencesFlow = sw3
        val p7 = StateSupplier(this, 1)
        val go = GoLambda(this)
        val eventHandlers = SyncHolder()
        // This local shadows the preferencesFlow property. It is the SyncHolder, while the
        // property keeps sw3.
        val preferencesFlow = eventHandlers
        preferencesFlow.eventHandlers = sw3
        preferencesFlow.fragmentReady = p7
        preferencesFlow.fragmentState = go
        this.sync = eventHandlers

        pendingState = LocatorSubscriber()

        (state as LinkedHashMap<String, Any?>).put("currentVisualCurrentLocator", locator)
        (state as LinkedHashMap<String, Any?>).put("epubPreferences", preferences)
    }

    override fun cancelAll() {
        // The tap listener is detached before the base cancellation. The state map is cleared
        // right after the background job is launched, and that job may run later.
        resourceScope.clearView()
        super.cancelAll()
        val scope = currentValue
        (scope as CoroutineScope).launch(block = BackgroundWork(this, null, 1) as suspend CoroutineScope.() -> Unit)
        (state as LinkedHashMap<String, Any?>).clear()
    }

    /** Reports the taps on [navigator]'s view (in density-independent pixels) to the registry; null stops. */
    fun listenForTaps(navigator: yf.j0_2?) = resourceScope.setView(navigator)

    /** Hands each locator of [locators] (debounced) to the registry and this navigator's state, until it is closed. */
    fun observeLocator(locators: kotlinx.coroutines.flow.StateFlow<*>?) {
        pendingState.subscribe(locators, scope, app.navigator.tasks.SwitchFunction(1, this))
    }

    suspend fun awaitReady() {
        // Precondition: fragment must be set, or this throws a NullPointerException.
        val epubNavigatorInstance = fragment!!
        val readyInternal = epubNavigatorInstance.readyState
        val stateStartingLocator = readyInternal.value
        // Suspends only when not yet ready, until readyState emits a value accepted by
        // ErrorInfo(2, ...).
        if (!stateStartingLocator) {
            epubNavigatorInstance.readyState.first(BooleanCoroutine(2, null, 0) as suspend (Boolean) -> Boolean)
        }
    }

    suspend fun initNavigator() {
        val lastLocator = context as og.Locator?

        val locator = this.sync
        var currentResourceLocation : og.Locations? = null
        if (lastLocator != null) {
            var currentPage = lastLocator
            var currentPageLocations = currentPage.u
            if (currentPageLocations != null) {
                var currentPageLocations3 = currentPageLocations
                // The locations are kept only when they carry a position, a progression or s.
                if (LocationsHelper.getPosition(currentPageLocations3) != null || LocationsHelper.getProgression(currentPageLocations3) != null || currentPageLocations3.s != null) {
                    currentResourceLocation = currentPageLocations
                }
            }
        }
        // This is always assigned, so a locator without usable locations clears any earlier
        // tertiary value.
        locator.tertiary = currentResourceLocation

        val epubNavigatorInstance = EpubNavigatorHolder()
        val epubNavigatorViewModelInstance = VideoPlayerState()
        val layoutTypeResult = EpubNavigatorFactory(host as og.Publication)
        epubNavigatorViewModelInstance.trackInfo = layoutTypeResult
        val epubNavigatorFactoryInstance = context as og.Locator?
        epubNavigatorViewModelInstance.locator = epubNavigatorFactoryInstance
        epubNavigatorViewModelInstance.player = preferences
        val pageWidthInt = SettingsStore(
            preferences,
            (layoutTypeResult.publication as og.Publication).r.s,
            layoutTypeResult.mediaSource as qg.EpubLayout,
            (layoutTypeResult.readerSettings as ReaderSettings).defaults,
        )
        mediaController = pageWidthInt

        epubNavigatorInstance.playerState = epubNavigatorViewModelInstance
        epubNavigatorInstance.owner = this
        // The fragment is assigned last, so callers that check it see only a fully configured
        // holder.
        fragment = epubNavigatorInstance
    }

    suspend fun closeNavigator() {

        resourceScope.clearView()
        // This calls the base cancelAll directly and skips this class's override, so no
        // BackgroundWork is launched here.
        super.cancelAll()

        val epubNavigatorInstance = fragment
        val epubNavigatorChannelInstance = epubNavigatorInstance
        if (epubNavigatorChannelInstance != null) {

            val f = EpubViewCreatedCoroutine(epubNavigatorChannelInstance,  null, 0)
            // Teardown runs on the main thread and is awaited before the fragment is cleared.
            withContext(Dispatchers.Main, f as suspend CoroutineScope.() -> Any?)
        }

        this.fragment = null
        (state as LinkedHashMap<String, Any?>).clear()
    }

    suspend fun evaluateJavascript(script: String) : Any? {
        val epubNavigatorInstance = fragment
        val epubNavigatorInstanceCopy = epubNavigatorInstance
        if (epubNavigatorInstanceCopy == null) {
            Log.e("EpubNavigator", "::evaluateJavascript - epubNavigator is null!")
            return null
        } else {
            // The script runs only once the fragment is ready, on the instance captured above.
            awaitReady()
            val scope = currentValue
            return NavigatorUtils.runTask(
                scope as CoroutineScope,
                CoroutineTask(epubNavigatorInstanceCopy,  script, null, 6)
            )
        }
    }

}
