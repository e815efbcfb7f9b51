package app.download

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope

/** Built as (buffer, text, completion, kind), it is the block that hands [text] on to [buffer] in its scope; kind 1 is the only one. */
class ListenerRegistration(
    private val buffer: ObjectRef<String>,
    private val text: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        buffer.element = text
    }
}
