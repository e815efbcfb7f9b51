package app.reader2

import media.overlay.DebugMetaState
import app.typeinfo.ReaderListener
import io.sentry.internal.debugmeta.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import q1.ReaderRenderer
import app.pdf2.FrameSettings
import app.media2.LayoutSettings
import app.media2.PdfPreferences
import app.media2.ReaderRegistry
import z9.SessionState

internal class ReaderSession(
    publication: Publication,
    locator: Locator,
    pdfPreferences: PdfPreferences
) : NavigatorHolder(publication, locator) {

    /** For a publication held as the registry holds it; it must be a Readium [Publication]. */
    constructor(publication: og.Publication, locator: Locator, pdfPreferences: PdfPreferences) :
        this(publication as Publication, locator, pdfPreferences)

    var pdfPreferences: PdfPreferences = pdfPreferences

    private var renderer: ReaderRenderer? = null
    @JvmField
    var session: SessionState? = null

    /** The PDF reader's fragment, whose readiness and navigation go-to waits on. */
    val pdfNavigator: SessionState? get() = session
    var pageState : LayoutSettings? = null

    private val tapListener = TapListener(FunctionAdapter(2, this))
    private val listener: ReaderListener = ReaderListener(this)

    @JvmField
    val registry = ReaderRegistry
    private var active = false
    private val locatorSubscriber = LocatorSubscriber()

    init {
        // Seeds state with the starting locator and preferences under these keys.
        (state as LinkedHashMap<String, Any?>)["currentVisualCurrentLocator"] = locator
        (state as LinkedHashMap<String, Any?>)["pdfPreferences"] = pdfPreferences
    }

    override fun cancelAll() {
        tapListener.clearView()
        super.cancelAll()
        scope.launch { tearDown() }
        (state as LinkedHashMap<String, Any?>).clear()
    }

    /** Reports the taps on [navigator]'s view (in density-independent pixels) to the registry; null stops. */
    fun listenForTaps(navigator: yf.VisualNavigator?) = tapListener.setView(navigator)

    /** Hands each locator of [locators] (debounced) to the registry and this navigator's state, until it is closed. */
    fun observeLocator(locators: kotlinx.coroutines.flow.StateFlow<*>?) {
        locatorSubscriber.subscribe(locators, scope, app.navigator.tasks.SwitchFunction(3, this))
    }

    suspend fun setUp() {
        renderer = ReaderRenderer(listener)
        val newSession = SessionState()
        val state = DebugMetaState()
        state.frame = FrameSettings(null, null, 15)
        state.debugMeta = b_2(host as Publication, renderer!!)
        state.locator = context as Locator
        // The frame from pdfPreferences replaces the default frame set above, so preferences
        // always decide the final frame.
        state.frame = pdfPreferences.toFrameSettings()
        newSession.frameState = state
        newSession.owner = this
        // The session is published only once fully built, so other code never sees a
        // half-configured state.
        session = newSession
    }

    suspend fun tearDown() {
        tapListener.clearView()
        super.cancelAll()
        session?.let { s ->
            withContext(Dispatchers.Main) {
                s.release()
            }
        }
        // The fragment is taken off its activity and the scope closed (BackgroundWork 4).
        withContext(Dispatchers.Main, app.reader.BackgroundWork(this, null, 4) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        // Cleared after release so a repeated tearDown finds null and releases nothing twice.
        session = null
        (state as LinkedHashMap<String, Any?>).clear()
    }
}
