package app.media2

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.readium.r2.shared.publication.Publication

/**
 * The reader's view ("ReadiumReaderView"): the publication it opens, the reading positions it
 * reports to Flutter, and the restore window after a saved position is shown again, during which
 * the navigator's pagination events are not reported.
 */
class ReaderView(@JvmField val context: Context) : BaseReaderView() {
    /** Where the view's own work runs; on the main thread. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineErrorHandler("ReadiumReaderView") { true })

    /** How long after a restore the navigator's pagination events are still ignored. */
    @JvmField
    var restoreGraceMillis: Long = 1000

    /** The locator being restored; null outside a restore. */
    @JvmField
    var restoreState: og.Locator? = null

    /** Where the restored locator came from, such as "savedState"; null outside a restore. */
    @JvmField
    var restoreSource: String? = null

    /** Whether the navigator is still settling on the restored locator. */
    @JvmField
    var settling: Boolean = false

    /** Whether the reading position comes from the navigator's visual locator flow rather than its pagination events. */
    @JvmField
    var isVisualLocatorFlow: Boolean = false

    val isRestoring: Boolean
        get() = settling || restoreState != null

    /** The reading positions reported, with the reason of each, for the plugin's event channel. */
    @JvmField
    val locators = MutableSharedFlow<Pair<og.Locator, String>>(extraBufferCapacity = 16)

    override val viewScope: CoroutineScope get() = scope

    init {
        ReaderRegistry.views.add(this)
        // The reader's state is saved with the activity that shows the view.
        (context as? SavedStateRegistryOwner)?.savedStateRegistry?.let { registry ->
            if (registry.getSavedStateProvider(SAVED_STATE_KEY) == null) {
                registry.registerSavedStateProvider(SAVED_STATE_KEY, ReaderStateSaver())
            }
        }
    }

    /** Reports [locator] as the reading position, for [reason]. */
    fun emitLocator(locator: og.Locator, reason: String) {
        Log.d("ReadiumReaderView", "::emitLocator $reason ${locator.r}")
        ReaderRegistry.update(locator)
        locators.tryEmit(locator to reason)
    }

    /**
     * Opens the publication at [path] (a file path, or a file, content or http(s) URL) and makes it
     * the open publication; a failure is sent to Flutter.
     */
    suspend fun open(path: String?) {
        val opened = dev.mulev.flureadium.FlureadiumPlugin.open(path ?: return)
        if (opened is yg.Failure) ReaderRegistry.sendError("Cannot open $path: ${(opened.error as PublicationError).message}", "OpenFailure", null)
    }

    /** Whether the view shows an EPUB (its primary navigator). */
    val primaryActive: Boolean get() = ReaderRegistry.epubNavigator != null

    /** Whether the view shows a comic (its secondary navigator, the image one). */
    val secondaryActive: Boolean get() = ReaderRegistry.imageNavigator != null

    /** Moves the view's navigator to [locator] at once, without animation; false when it cannot go there. */
    suspend fun goToLocator(locator: og.Locator): Boolean = when {
        primaryActive -> ReaderRegistry.goToPrimary(locator, false)
        secondaryActive -> ReaderRegistry.goToSecondary(locator, false)
        else -> ReaderRegistry.goToDefault(locator, false)
    }

    /** The view the navigator's fragment is shown in; it has an id, as a fragment's container must. */
    @JvmField
    val container: FrameLayout = FrameLayout(context).apply { id = View.generateViewId() }

    companion object {
        /** The key the reader's state is saved under in its activity's saved state. */
        const val SAVED_STATE_KEY = "ReadiumReaderState"

        /**
         * Shows the open publication in [view] at [locator] (its start when null): a PDF in the PDF
         * navigator, a publication of images only in the image navigator, any other in the EPUB one.
         */
        @JvmStatic
        suspend fun load(view: ReaderView, locator: publication.Locator?) {
            val publication = ReaderRegistry.publication as? Publication ?: return
            val readingOrder = publication.readingOrder
            val start = locator as og.Locator? ?: readingOrder.firstOrNull()?.let { publication.locatorFromLink(it) } ?: return
            val activity = view.context as androidx.fragment.app.FragmentActivity
            when {
                readingOrder.any { it.mediaType?.b(jh.MediaType.PDF) == true } ->
                    attachPdfSession(publication, start, PdfPreferences(), activity, view.container)
                readingOrder.all { it.mediaType?.r?.startsWith("image/") == true } ->
                    setUpImageView(publication, start, activity, view.container)
                else -> attachEpubNavigator(publication, start,
                    ReaderRegistry.properties["epubPreferences"] as app.reader.EpubPreferences? ?: app.reader.EpubPreferences(), activity, view.container)
                    .also { view.y = ReaderRegistry.epubNavigator?.fragment }
            }
        }

        /**
         * Shows [view]'s restored locator again: while the navigator settles on it, and for the grace
         * period after, its pagination events are not reported; a navigator that has not settled in
         * 3000 ms is taken as settled.
         */
        @JvmStatic
        suspend fun restore(view: ReaderView) {
            val locator = view.restoreState ?: return
            view.settling = true
            view.scope.launch { view.forceSettleRestore() }
            view.goToLocator(locator)
            view.settling = false
            view.endRestoreGracePeriod()
        }
    }
}
