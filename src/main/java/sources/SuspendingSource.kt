package sources

/** A source whose reads suspend: [fetch] reads what a request asks for, [execute] reads it whole. */
interface SuspendingSource {
    suspend fun fetch(request: Any?): Any?

    suspend fun execute(): Any?
}
