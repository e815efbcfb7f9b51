package app.media2

import android.util.Log
import app.reader2.ReaderPlaybackState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The reader plugin's shared hub: the reader's state and its last failure, kept as flows that the
 * plugin's event channel hands on to Flutter.
 */
object ReaderRegistry {
    @JvmField
    val instance: ReaderRegistry = this

    /** The reader's state, such as "error"; null before any is set. */
    @JvmField
    val state = MutableStateFlow<String?>(null)

    /** The last failure sent: message, code and details. */
    @JvmField
    val error = MutableStateFlow<Triple<String, String, Any?>?>(null)

    @JvmStatic
    fun setState(value: String) {
        state.value = value
    }

    @JvmStatic
    fun sendError(message: String, code: String, details: Any?) {
        Log.e("ReadiumReader", "$code: $message")
        error.value = Triple(message, code, details)
    }

    /** The playback state of the audio or read-aloud player; null before any playback. */
    @JvmField
    val playbackState = MutableStateFlow<ReaderPlaybackState?>(null)

    /** The time-based reader's offset in its resource, in milliseconds. */
    @JvmField
    val timeOffsetState = MutableStateFlow<Double?>(null)

    /** The duration of the time-based reader's resource, in milliseconds. */
    @JvmField
    val positionState = MutableStateFlow<Double?>(null)

    /** The time-based reader's current locator. */
    @JvmField
    val locatorFlow = MutableStateFlow<og.Locator?>(null)

    @JvmStatic
    fun setPlaybackState(value: ReaderPlaybackState) {
        playbackState.value = value
    }

    /** The last reader failure posted for Flutter. */
    @JvmField
    val readerError = MutableStateFlow<ReaderError?>(null)

    /** The audiobook player's position. */
    @JvmField
    val position = MutableStateFlow<app.time.PositionInfo?>(null)

    @JvmStatic
    fun postError(error: ReaderError) {
        readerError.value = error
    }

    @JvmStatic
    fun setPosition(value: app.time.PositionInfo) {
        position.value = value
    }

    /** The application the plugin is attached to; null before it is (the reader views' application is used then). */
    @JvmField
    var attachedApplication: android.app.Application? = null

    @JvmStatic
    fun getApplication(): android.app.Application =
        attachedApplication ?: currentView()?.context?.applicationContext as android.app.Application?
            ?: throw IllegalStateException("The reader plugin is not attached to an application")

    /** The read-aloud navigator; null while reading aloud is off. */
    @JvmField
    var ttsNavigator: app.reader2.TtsNavigator? = null

    /** The styles of the read-aloud decorations. */
    @JvmField
    var ttsStyles = DecorationStyles()

    @JvmStatic
    fun styles(): DecorationStyles = ttsStyles

    /** The decorations to draw, by their group (such as "tts"); the visual navigators draw them. */
    @JvmField
    val decorations = MutableStateFlow<Map<String, List<org.readium.r2.navigator.Decoration>>>(emptyMap())

    /** Sets the decorations of [group], replacing those it had, and draws them in the EPUB navigator when one is shown. */
    suspend fun setDecorations(list: List<org.readium.r2.navigator.Decoration>, group: String) {
        decorations.value = decorations.value + (group to list)
        val navigator = epubNavigator?.fragment?.navigator?.takeIf { it.isAdded } ?: return
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { navigator.applyDecorations(list, group, it) }
    }

    /** Why the read-aloud player last failed ("languageMissingData" or "unknown"); null after a playback event without failure. */
    @JvmField
    var errorReason: String? = null

    /** The player's status for Flutter: its playback state, the reason of its last failure and a message. */
    @JvmField
    val status = MutableStateFlow<Map<String, Any?>?>(null)

    @JvmStatic
    fun updateStatus(message: String?) {
        status.value = mapOf("state" to playbackState.value?.name, "errorReason" to errorReason, "message" to message)
    }

    /** Moves the EPUB navigator to [locator]; false without one (going there, scrolling or staying gives Unit, taken as done). */
    suspend fun goToPrimary(locator: og.Locator, animated: Boolean): Boolean =
        epubNavigator?.let { app.reader2.GoToCoroutine(it, locator, animated, 0)() != false } ?: false

    /** Moves the image navigator to [locator]; false without one or when it cannot go there. */
    suspend fun goToSecondary(locator: og.Locator, animated: Boolean): Boolean =
        imageNavigator?.let { app.reader2.GoToCoroutine(it, locator, animated, 1)() == true } ?: false

    /** Moves the PDF navigator to [locator]; false without one or when it cannot go there. */
    suspend fun goToDefault(locator: og.Locator, animated: Boolean): Boolean =
        pdfSession?.let { app.reader2.GoToCoroutine(it, locator, animated, 2)() == true } ?: false

    /** Forgets the reading position reported for an earlier reader. */
    @JvmStatic
    fun reset() {
        currentLocator.value = null
    }

    /** Starts a reader without the failure an earlier one left. */
    @JvmStatic
    fun initialize() {
        error.value = null
        readerError.value = null
    }

    /** Posts a read-aloud failure as a reader error of its kind. */
    @JvmStatic
    fun reportError(event: TtsErrorEvent) = postError(ReaderError(event.error, event.kind))

    /** The open audiobook's player; null while none is open. */
    @JvmField
    var audio: app.reader2.AudioSession? = null

    /** Stops and releases the audiobook's player and lets go of it, for a caller that hands its continuation explicitly. */
    @JvmStatic
    fun releaseAudio(continuation: kotlin.coroutines.Continuation<*>): Any? = me.runWith(continuation) {
        audio?.let { player -> kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { app.reader2.AudioSession.release(player, it) } }
        audio = null
        Unit
    }

    /** The player of an EPUB's media overlays, used when no audiobook is open. */
    @JvmField
    var fallbackAudio: app.reader2.AudioSession? = null

    /** Stops and releases the media overlays' player and lets go of it, for a caller that hands its continuation explicitly. */
    @JvmStatic
    fun resetSession(continuation: kotlin.coroutines.Continuation<*>): Any? = me.runWith(continuation) {
        fallbackAudio?.let { player -> kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { app.reader2.AudioSession.release(player, it) } }
        fallbackAudio = null
        Unit
    }

    /** The open EPUB's navigator; null while none is open. */
    @JvmField
    var epubNavigator: app.reader2.EpubNavigator? = null

    /** The open comic's image navigator; null while none is open. */
    @JvmField
    var imageNavigator: app.reader2.ImageNavigatorModel? = null

    /** The open PDF's navigator; null while none is open. */
    @JvmField
    internal var pdfSession: app.reader2.ReaderSession? = null

    /** The players' state as last taken by [syncState]. */
    @JvmField
    var snapshot = media.MediaSnapshot()

    /** Items waiting for a player to take them; dropped when the readers are torn down. */
    @JvmField
    val pendingItems: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())

    /** Takes the players' playback state, position and locator into [snapshot], for a caller that hands its continuation explicitly. */
    @JvmStatic
    fun syncState(continuation: kotlin.coroutines.Continuation<*>): Any? = me.runWith(continuation) {
        snapshot = media.MediaSnapshot(playbackState.value, position.value, locatorFlow.value ?: currentLocator.value)
        Unit
    }

    /** The open publication, that a navigator fragment attaches to once its view is created. */
    @JvmField
    var publication: og.Publication? = null

    /** The visual reader's reading position, as its navigator reports it. */
    @JvmField
    val currentLocator = MutableStateFlow<og.Locator?>(null)

    /** The last locator stored to be saved. */
    @JvmField
    val savedLocator = MutableStateFlow<og.Locator?>(null)

    /** Taps on the reader, in density-independent pixels. */
    @JvmField
    val taps = MutableSharedFlow<Pair<Double, Double>>(extraBufferCapacity = 16)

    @JvmStatic
    fun update(locator: og.Locator) {
        currentLocator.value = locator
    }

    /** The same, for a locator that the navigators' callbacks hand on as a publication.Locator. */
    @JvmStatic
    fun update(locator: publication.Locator) = update(locator as og.Locator)

    @JvmStatic
    fun update(x: Double, y: Double) {
        taps.tryEmit(x to y)
    }

    /** Keeps [locator] as the one saved; with [report], it is also reported as the reading position. */
    @JvmStatic
    fun storeLocator(locator: og.Locator, report: Boolean) {
        savedLocator.value = locator
        if (report) update(locator)
    }

    /** The reader views made, the last one shown on top. */
    @JvmField
    val views: MutableList<ReaderView> = java.util.Collections.synchronizedList(ArrayList())

    /** The reader view on top; null while none is made. */
    @JvmStatic
    fun currentView(): ReaderView? = views.lastOrNull()

    /** The open reader's properties, such as "currentPublicationUrl". */
    @JvmField
    val properties = LinkedHashMap<String, Any?>()

    /** The image navigator, as the image view's setup names it. */
    var imageModel: app.reader2.ImageNavigatorModel?
        get() = imageNavigator
        set(value) {
            imageNavigator = value
        }

    /** The layout Flutter last set, that a navigator's fragment and its edge-tap view take when attached. */
    @JvmField
    var layoutSettings: LayoutSettings? = null

    /** Shows the EPUB navigator's fragment in [group], through [container]'s fragment manager. */
    @JvmStatic
    suspend fun bindEpub(container: androidx.fragment.app.FragmentActivity, group: android.view.ViewGroup) = attach(container, group, 0)

    /** Shows the image navigator's fragment in [group], through [container]'s fragment manager. */
    @JvmStatic
    suspend fun bindImageContainer(container: androidx.fragment.app.FragmentActivity, group: android.view.ViewGroup) = attach(container, group, 1)

    /** Shows the PDF navigator's fragment in [group], through [container]'s fragment manager. */
    @JvmStatic
    suspend fun bindPdf(container: androidx.fragment.app.FragmentActivity, group: android.view.ViewGroup) = attach(container, group, 2)

    @Suppress("UNCHECKED_CAST")
    private suspend fun attach(container: androidx.fragment.app.FragmentActivity, group: android.view.ViewGroup, branch: Int): Any? {
        val block = AttachOverlayCoroutine(container.supportFragmentManager, group, null, branch) as suspend (Any?) -> Any?
        return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main.immediate) { block(this) }
    }
}
