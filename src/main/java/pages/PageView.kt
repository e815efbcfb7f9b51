package pages

import kotlinx.coroutines.flow.MutableSharedFlow

/** A page of the reader: the points tapped on its decorations go out on [events]. */
open class PageView {
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
}
