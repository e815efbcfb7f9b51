package eh

import kotlinx.coroutines.CoroutineScope

/** Blocking work on a container, run on an IO dispatcher: kind 0 closes [container]. */
class c_2(private val container: d_2, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind == 0) { "c_2 kind $kind" }
        container.close()
        return Unit
    }
}
