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
    val publication: og.e0_2,
    private val initialLocator: og.w_2?,
    val pages: PageLoader<*>
) : Fragment() {

    private val model: DecorationStyles by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DecorationStyles(publication, initialLocator) as T
        })[DecorationStyles::class.java]
    }

    fun getDecorationStyles(): DecorationStyles = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().replace(view.id, pages).commitNow()
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector(this@PageViewer, 1).invoke(null) }
    }
}
