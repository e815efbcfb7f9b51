package app.reader2

import app.publication.Locator
import app.state.ReaderState
import kotlinx.coroutines.CoroutineScope

/**
 * Moves [navigator] to the image before (direction 0) or after (any other direction) the current one,
 * or passes null when there is no such image.
 */
class SiblingImageLambda(private val navigator: ImageReaderViewModel, private val state: ReaderState, private val direction: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val list = navigator.imageHrefs
        val index = list.indexOf((state.reader.currentLocator.value as Locator).href.toString())
        // A current href absent from imageHrefs (index -1) gives null instead of moving to index
        // 0.
        val targetIndex = if (index != -1) {
            val next = if (direction == 0) index - 1 else index + 1
            // Stepping past either end, e.g. back from index 0 or forward from the last index,
            // gives null.
            if (next >= 0 && next < list.size) next else null
        } else {
            null
        }
        navigator.goToImage(state, targetIndex)
    }
}
