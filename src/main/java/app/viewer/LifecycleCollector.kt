package app.viewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Kind 0 receives a page index and opens that page in the viewer's model scope;
 * kind 1 collects the viewer's state while it is at least started.
 */
class LifecycleCollector(
    private val owner: PageViewer,
    private val kind: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(argument: Any?) {
        if (kind == 0) {
            // Kind 0 requires a Number argument; anything else throws ClassCastException.
            val pageIndex = (argument as Number).toInt()
            val settings = owner.getDecorationStyles()
            // The load runs in the decoration styles' viewModelScope, so it outlives this call and
            // is cancelled only with that model.
            settings.viewModelScope.launch(block = PageLoadTask(settings, pageIndex, 0))
            return
        }

        // repeatOnLifecycle suspends until the owner is destroyed and restarts the block each time
        // it reaches STARTED.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, ReaderTaskCoroutine(owner, null, 1))
    }
}
