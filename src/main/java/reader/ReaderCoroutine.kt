package reader

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.readium.r2.navigator.R2WebView

/**
 * Runs once the page of [fragment] is ready ([kind] 0): goes to the locator waiting for it, if any.
 */
class ReaderCoroutine(
    private val fragment: ReaderContainerFragment,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val locator = fragment.pendingLocator ?: return
        fragment.pendingLocator = null
        ReaderContainerFragment.loadResource(fragment, fragment.webView as? R2WebView, fragment.readingProgression, locator)
    }
}
