package app.image

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.resources.ResourceLoadListener
import content.io.DecodeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/**
 * The image navigator (comics): shows one image of the publication's reading order at a time and
 * goes from image to image; [currentLocator] tells which one is shown.
 */
class ImageFragment(
    @JvmField val publication: Publication,
    private val initialLocator: Locator?,
    private val listener: ResourceLoadListener?,
) : app.navigator.ReaderFragment(publication, initialLocator) {
    /** For the fragment manager that restores it with its activity: an empty publication. */
    constructor() : this(Publication(org.readium.r2.shared.publication.Manifest()), null, null)

    @JvmField
    var imageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with a recreated activity, it has no navigator: it leaves, and the reader's view shows the navigator again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            imageView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listenForTaps(view)
        val start = currentLocator.value ?: publication.readingOrder.firstOrNull()?.let { publication.locatorFromLink(it) } ?: return
        viewLifecycleOwner.lifecycleScope.launch { go(start, false) }
    }

    override fun onDestroyView() {
        imageView = null
        super.onDestroyView()
    }

    /** Shows the image of [locator]'s resource once the view is there; false when it is not in the reading order. */
    override fun load(locator: publication.Locator, animated: Boolean): Boolean {
        val target = locator as Locator
        if (publication.readingOrder.none { it.href.url == target.r }) return false
        viewLifecycleOwner.lifecycleScope.launch { go(target, animated) }
        return true
    }

    /** Lets one image be shown at a time, in the order asked, so an earlier one cannot replace a later one. */
    private val going = Mutex()

    /** Shows the image of [locator]'s resource; false when it is not in the reading order or cannot be shown. */
    suspend fun go(locator: Locator, animated: Boolean): Boolean = going.withLock {
        val link = publication.readingOrder.firstOrNull { it.href.url == locator.r } ?: return@withLock false
        val bytes = publication.get(link)?.read()?.getOrNull()
        val bitmap = bytes?.let { withContext(Dispatchers.Default) { BitmapFactory.decodeByteArray(it, 0, it.size) } }
        if (bitmap == null) {
            listener?.onResourceLoadFailed(link, DecodeException("Cannot show the image of ${link.href}"))
            return@withLock false
        }
        imageView?.setImageBitmap(bitmap)
        currentLocator.value = publication.locatorFromLink(link) ?: locator
        true
    }
}
