package app.pdf

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.media2.EdgeTapFragment
import app.pdf2.FrameSettings
import app.reader2.ViewCreatedLambda
import app.viewer.PageViewer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import media.overlay.DebugMetaState

/**
 * The PDF reader's fragment: once its view is made it attaches the PDF navigator, made by the
 * factory of [frameState] with its preferences and starting locator, inside the view that takes
 * the edge taps, and hands on its readiness and navigation.
 */
class PdfReaderFragment : EdgeTapFragment() {
    @JvmField
    val instanceId = ++instances

    /** Set until the navigator is attached (or found missing its publication) after the view is made. */
    @JvmField
    var attachPending = true

    @JvmField
    var frameState: DebugMetaState? = null

    /** The attached navigator; null before the view is made and after release. */
    @JvmField
    var navigator: PageViewer? = null

    /** True while the navigator is attached. */
    @JvmField
    val isReady = MutableStateFlow(false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch(block = ViewCreatedLambda(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** Adds the PDF navigator made from [frameState] into this fragment's view. */
    fun attachNavigator() {
        val state = frameState ?: return Unit.also { Log.e("PdfReaderFragment", "::attachNavigator - no navigator state") }
        val container = (view as ViewGroup? ?: return).getChildAt(0)
        val fragment = state.debugMeta.createNavigator(state.locator, state.frame as FrameSettings?)
        childFragmentManager.beginTransaction().add(container.id, fragment, "PDF_NAVIGATOR").commitNow()
        navigator = fragment
        (owner as? app.reader2.ReaderSession)?.apply { listenForTaps(fragment); observeLocator(fragment.getDecorationStyles().currentLocator.flow) }
        isReady.value = true
    }

    /** Goes to the page of [locator] (its position); false without a navigator or a position. */
    fun go(locator: og.Locator, animated: Boolean): Boolean {
        val position = locator.u.position ?: return false
        return navigator?.pages?.scrollToPage(position - 1, animated) ?: false
    }

    /** Takes the navigator out of this fragment. */
    fun release() {
        navigator?.let { if (isAdded) childFragmentManager.beginTransaction().remove(it).commitNow() }
        navigator = null
        isReady.value = false
    }

    private companion object {
        var instances = 0
    }
}
