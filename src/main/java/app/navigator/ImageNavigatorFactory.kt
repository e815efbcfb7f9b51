package app.navigator

import app.image.ImageFragment
import app.resources.ResourceLoadListener
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/** Makes the image navigator of [publication], starting at [locator]. */
class ImageNavigatorFactory(
    private val publication: Publication,
    private val locator: Locator?,
    private val listener: ResourceLoadListener?,
) : () -> ImageFragment {
    override fun invoke(): ImageFragment = ImageFragment(publication, locator, listener)
}
