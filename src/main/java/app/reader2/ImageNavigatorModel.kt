package app.reader2

import android.util.Log
import app.fragment.SingleClassFragmentFactory
import app.image.ImageFragment
import app.links.ResourceLink
import app.media2.ReaderRegistry
import app.navigator.ImageNavigatorFactory
import app.reader.BackgroundWork
import app.resources.ResourceLoadListener
import app.state.ReaderState
import content.io.ContentException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class ImageNavigatorModel(publication: Publication, locator: Locator) : NavigatorHolder(publication, locator), ResourceLoadListener {
    /** For a publication held as the registry holds it; it must be a Readium [Publication]. */
    constructor(publication: og.Publication, locator: Locator) : this(publication as Publication, locator)

    @JvmField
    var presenter: ImageFragment? = null
    /** The image navigator that going to a locator moves: the presenter. */
    val imageNavigator: ImageFragment? get() = presenter
    var isReleased: Boolean = false
    @JvmField
    val registry: ReaderRegistry = ReaderRegistry
    val tapListener: TapListener = TapListener(FunctionAdapter(1, this))
    val locatorSubscriber: LocatorSubscriber = LocatorSubscriber()

    /** Whether the navigator's listeners (taps, locator) are set up; they are, once. */
    @JvmField
    var listenersStarted: Boolean = false

    /** The hrefs of the publication's images, in reading order. */
    val imageHrefs: List<String> get() = (host as Publication).readingOrder.map { it.href.toString() }

    /** Shows the image at [index] of the reading order in [state]'s navigator; nothing happens for null. */
    suspend fun goToImage(state: ReaderState, index: Int?): Boolean {
        val link = (host as Publication).readingOrder.getOrNull(index ?: return false) ?: return false
        val locator = (host as Publication).locatorFromLink(link) ?: return false
        return withContext(Dispatchers.Main.immediate) { state.reader.go(locator, true) }
    }

    override fun onResourceLoadFailed(link: ResourceLink, error: ContentException) {
        Log.e("ImageNavigator", "::onResourceLoadFailed $link $error")
    }

    override fun cancelAll() {
        tapListener.clearView()
        super.cancelAll()
        // The release is launched, not awaited, so cancelAll returns and clears queueMap before
        // the release runs.
        scope.launch(block = BackgroundWork(this, null, 2) as suspend CoroutineScope.() -> Unit)
        (state as LinkedHashMap<*, *>).clear()
    }

    suspend fun initImageView() {
        val factory = SingleClassFragmentFactory(ImageFragment::class.java, ImageNavigatorFactory(host as Publication, context as Locator?, this))
        val classLoader: ClassLoader = ImageFragment::class.java.classLoader
        // The fragment is instantiated by name with ImageFragment's own loader; the cast fails if
        // another type comes back.
        presenter = factory.instantiate(classLoader, ImageFragment::class.java.name) as ImageFragment
    }

    suspend fun releaseResources() {
        tapListener.clearView()
        super.cancelAll()
        val imageFragment = presenter
        if (imageFragment != null) {
            // withContext suspends until the release finishes on the main thread, so presenter is
            // set to null only afterwards.
            withContext(Dispatchers.Main, BackgroundWork(imageFragment, null, 3) as suspend CoroutineScope.() -> Any?)
        }
        presenter = null
        (state as LinkedHashMap<*, *>).clear()
    }
}
