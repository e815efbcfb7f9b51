package app.viewer

import positions.locatorsSuspend
import og.Locator
import tasks.PageTaskSource

/**
 * Kind 0 moves the current locator to the one at [pageIndex];
 * kind 1 hands [pageIndex] to a [PageTaskSource].
 */
class PageLoadTask(
    private val source: Any,
    private val pageIndex: Int,
    private val kind: Int
) : suspend (Any?) -> Unit {

    /** With the continuation that Java callers hand in; it is not used. */
    constructor(source: Any, pageIndex: Int, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(source, pageIndex, kind)

    override suspend fun invoke(scope: Any?) {
        if (kind == 0) {
            val styles = source as DecorationStyles
            val locations = styles.publication.locatorsSuspend()
            // An index outside the locator list yields null, so the current locator stays
            // unchanged instead of throwing.
            val locator = locations.getOrNull(pageIndex) as Locator?
            if (locator != null) {
                styles.currentLocator.setState(null, locator)
            }
            return
        }

        (source as PageTaskSource).run(pageIndex)
    }
}
