package app.reader2

import android.util.Log
import app.fragment.SingleClassFragmentFactory
import app.image.ImageFragment
import app.links.ResourceLink
import app.media2.ReaderRegistry
import app.navigator.ImageNavigatorFactory
import app.navigator.ReleaseLambda
import app.publication.Locator
import app.publication.Publication
import app.resources.ResourceLoadListener
import content.io.ContentException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageNavigatorModel(publication: Publication, locator: Locator) : NavigatorHolder(publication, locator), ResourceLoadListener {
    var presenter: ImageFragment? = null
    var isReleased: Boolean = false
    val defaultConfig: ReaderRegistry = ReaderRegistry
    val cacheHolder: TapListener = TapListener(LinkedHashMapHolder(1, this))
    val queue: LocatorSubscriber = LocatorSubscriber()

    override fun onResourceLoadFailed(link: ResourceLink, error: ContentException) {
        Log.e("ImageNavigator", "::onResourceLoadFailed $link $error")
    }

    override fun cancelAll() {
        cacheHolder.clearView()
        super.cancelAll()
        // The release is launched, not awaited, so cancelAll returns and clears queueMap before
        // the release runs.
        publicationScope.launch(block = ReleaseLambda(this, null, 2))
        queueMap.clear()
    }

    suspend fun initImageView() {
        val factory = SingleClassFragmentFactory(ImageFragment::class.java, ImageNavigatorFactory(publication, locator, this))
        val classLoader: ClassLoader = ImageFragment::class.java.classLoader
        // The fragment is instantiated by name with ImageFragment's own loader; the cast fails if
        // another type comes back.
        presenter = factory.instantiate(classLoader, ImageFragment::class.java.name) as ImageFragment
    }

    suspend fun releaseResources() {
        cacheHolder.clearView()
        super.cancelAll()
        val p = presenter
        if (p != null) {
            // withContext suspends until the release finishes on the main thread, so presenter is
            // set to null only afterwards.
            withContext(Dispatchers.Main, ReleaseLambda(p, null, 3))
        }
        presenter = null
        queueMap.clear()
    }
}
