package app.reader

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 1 gives the positions of [publication] grouped by the resource they are in; any other kind all of them, in order. */
class PositionsLoader(
    private val publication: og.Publication,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 1) GroupByKeyCoroutine(publication).run() else GroupByKeyCoroutine(publication).load()
}
