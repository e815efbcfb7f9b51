package gb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The empty coroutine context: [r] adds nothing to the context it runs in. */
object i {
    @JvmField
    val r: CoroutineContext = EmptyCoroutineContext
}
