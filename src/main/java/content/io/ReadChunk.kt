package content.io

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the next [length] bytes of [stream]'s source from its position (no further than its end). */
class ReadChunk(
    private val stream: ContentInputStream,
    private val length: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val start = stream.position
        return stream.unwrapResult(stream.source.readBytes(start until start + length))
    }
}
