package reader

import android.view.View
import android.webkit.WebView
import coroutine.impl.StateHolder
import fragment.BaseFragment
import org.readium.r2.navigator.R2WebView
import settings.ReadingProgression

/** The fragment that shows one resource of an EPUB in a web view. */
open class ReaderContainerFragment : BaseFragment() {
    @JvmField
    var webView: WebView? = null

    /** The text zoom of the web view, in percent. */
    @JvmField
    var textZoom: Int = 100

    /** The view the fragment shows, once made. */
    @JvmField
    var rootView: View? = null

    /** Set while the page waits to be marked ready. */
    @JvmField
    var pendingUpdate: Boolean = false

    /** Whether the page is ready to be read: false, then true. */
    @JvmField
    val readyState = StateHolder(false)

    /** Where to go once the page is ready, and the direction its pages follow. */
    @JvmField
    var pendingLocator: og.Locator? = null

    @JvmField
    var readingProgression: ReadingProgression = ReadingProgression.LTR

    /** The view that holds the page, padded by the display cutout. */
    @JvmField
    var containerView: View? = null

    /** The model of the EPUB navigator this page is in. */
    @JvmField
    val viewModel: Lazy<app.reader.ReaderViewModel> = lazy { checkNotNull(findEpubFragment()) { "No EPUB navigator above $this" }.viewModel }

    /** The owner of this page's view models: the EPUB navigator it is in. */
    fun requireOwner(): androidx.lifecycle.ScreenViewModelOwner = checkNotNull(findEpubFragment()) { "No EPUB navigator above $this" }

    /** The EPUB navigator fragment this page is in, or null. */
    fun findEpubFragment(): app.reader.EpubReaderFragment? {
        var parent = parentFragment
        while (parent != null && parent !is app.reader.EpubReaderFragment) parent = parent.parentFragment
        return parent as app.reader.EpubReaderFragment?
    }

    /** The page's web view, as the page setup (SuspendLambdaHost 13) reads it. */
    val r2WebView: R2WebView? get() = webView as? R2WebView

    /** Lets go of the web view: it is taken off its parent and destroyed. */
    fun release() {
        val view = webView ?: return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        view.destroy()
        webView = null
    }

    companion object {
        /** [loadResource] for a caller that hands its continuation explicitly, with the direction as the navigator gives it. */
        @JvmStatic
        fun loadResourceForNavigator(fragment: ReaderContainerFragment, webView: R2WebView?, direction: org.readium.r2.navigator.preferences.ReadingProgression,
            locator: og.Locator?, continuation: kotlin.coroutines.Continuation<*>): Any? = me.runWith(continuation) {
            loadResource(fragment, webView, ReadingProgression.valueOf(direction.name), locator)
        }

        /**
         * Scrolls [webView] to where [locator] points in the resource: its progression, counted
         * from the right when the pages run right to left.
         */
        @JvmStatic
        suspend fun loadResource(fragment: ReaderContainerFragment, webView: R2WebView?, direction: ReadingProgression?, locator: og.Locator?) {
            val view = webView ?: return
            var progression = locator?.u?.s ?: 0.0
            if (direction == ReadingProgression.RTL) progression = 1.0 - progression
            view.evaluateJavascript(
                "(function(){var e=document.scrollingElement;if(!e)return;" +
                    "e.scrollTop=e.scrollHeight*$progression;e.scrollLeft=e.scrollWidth*$progression;})()",
                null,
            )
        }
    }
}
