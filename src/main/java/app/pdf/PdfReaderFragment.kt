package app.pdf

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.media2.EdgeTapInterceptView
import app.media2.LayoutSettings
import app.pdf2.FrameSettings
import app.reader2.NavigatorHolder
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
class PdfReaderFragment : Fragment() {
    @JvmField
    val instanceId = ++instances

    /** Set until the navigator is attached (or found missing its publication) after the view is made. */
    @JvmField
    var attachPending = true

    @JvmField
    var frameState: DebugMetaState? = null

    /** The ReaderSession this fragment shows. */
    @JvmField
    var owner: NavigatorHolder? = null

    @JvmField
    var layoutConfig: LayoutSettings? = null

    @JvmField
    var edgeTapView: EdgeTapInterceptView? = null

    /** The attached navigator; null before the view is made and after release. */
    @JvmField
    var navigator: PageViewer? = null

    /** True while the navigator is attached. */
    @JvmField
    val isReady = MutableStateFlow(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val edges = EdgeTapInterceptView(requireContext())
        edges.layoutConfig = layoutConfig
        edges.updateEdgeActions()
        edges.addView(FrameLayout(requireContext()).apply { id = View.generateViewId() })
        edgeTapView = edges
        return edges
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch(block = ViewCreatedLambda(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroyView() {
        edgeTapView = null
        super.onDestroyView()
    }

    /** Adds the PDF navigator made from [frameState] into this fragment's view. */
    fun attachNavigator() {
        val state = frameState ?: return Unit.also { Log.e("PdfReaderFragment", "::attachNavigator - no navigator state") }
        val container = (edgeTapView ?: return).getChildAt(0)
        val fragment = state.debugMeta.createNavigator(state.locator, state.frame as FrameSettings?)
        childFragmentManager.beginTransaction().add(container.id, fragment, "PDF_NAVIGATOR").commitNow()
        navigator = fragment
        isReady.value = true
    }

    /** Goes to the page of [locator] (its position); false without a navigator or a position. */
    fun go(locator: og.w_2, animated: Boolean): Boolean {
        val position = locator.u.t ?: return false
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
