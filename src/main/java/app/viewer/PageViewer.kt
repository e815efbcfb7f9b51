package app.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The PDF navigator: shows [pages] (the fragment that draws the document's pages) and keeps the
 * reading position in its model; each page shown becomes the model's current locator.
 */
class PageViewer(
    val publication: og.Publication,
    private val initialLocator: og.Locator?,
    val pages: PageLoader<*>
) : Fragment(), yf.VisualNavigator {
    /** For the fragment manager that restores it with its activity: an empty publication, the PDF fragment's own defaults. */
    constructor() : this(org.readium.r2.shared.publication.Publication(org.readium.r2.shared.publication.Manifest()), null, app.pdf2.PdfViewerFragment())

    private val inputListeners = java.util.concurrent.CopyOnWriteArrayList<hg.InputListener>()

    override fun d(): View? = view

    override fun f(listener: hg.InputListener) {
        inputListeners.addIfAbsent(listener)
    }

    override fun p(listener: hg.InputListener) {
        inputListeners.remove(listener)
    }

    private val model: DecorationStyles by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DecorationStyles(publication, initialLocator) as T
        })[DecorationStyles::class.java]
    }

    fun getDecorationStyles(): DecorationStyles = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Single taps go to the input listeners; the pages still get every touch, to scroll.
        val taps = android.view.GestureDetector(inflater.context, object : android.view.GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: android.view.MotionEvent): Boolean =
                hg.TapEvent(android.graphics.PointF(e.x, e.y)).let { tap -> inputListeners.any { it.onTap(tap) } }
        })
        return object : FrameLayout(inflater.context) {
            override fun dispatchTouchEvent(event: android.view.MotionEvent): Boolean {
                taps.onTouchEvent(event)
                return super.dispatchTouchEvent(event)
            }
        }.apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().replace(view.id, pages).commitNow()
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector(this@PageViewer, 1).invoke(null) }
    }
}
