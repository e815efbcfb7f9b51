package app.viewer

import androidx.lifecycle.ViewModel
import coroutine.impl.StateHolder

/**
 * The state of a PDF navigator: the publication it shows, and the locator of the page shown
 * ([currentLocator]), starting at [initialLocator].
 */
class DecorationStyles(@JvmField val publication: og.Publication, initialLocator: og.Locator?) : ViewModel() {
    @JvmField
    val currentLocator = StateHolder(initialLocator)
}
