/*
 * Creates and initialises an image navigator model for a publication only when none is cached,
 * stores it in ReaderRegistry, and binds it to the given container. Later calls only rebind the
 * cached model.
 */
package app.media2

import android.view.ViewGroup
import app.reader2.ImageNavigatorModel

internal suspend fun setUpImageView(
    host: og.Publication,
    config: og.Locator,
    container: androidx.fragment.app.FragmentActivity,
    group: ViewGroup,
) {
    val existing = ReaderRegistry.imageModel
    if (existing != null) {
        ReaderRegistry.bindImageContainer(container, group)
        return
    }

    val model = ImageNavigatorModel(host, config)
    model.initImageView()
    ReaderRegistry.imageModel = model
    ReaderRegistry.bindImageContainer(container, group)
}
