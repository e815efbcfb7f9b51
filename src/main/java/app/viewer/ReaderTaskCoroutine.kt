package app.viewer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 1: hands each page index that the viewer's pages show to [LifecycleCollector] kind 0. */
class ReaderTaskCoroutine(
    private val owner: PageViewer,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val onPage = LifecycleCollector(owner, 0)
        owner.pages.getSession().collect { onPage(it) }
    }
}
