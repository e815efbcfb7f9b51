package sources

/** A source that is loaded before it is read; its [delegate] does the reading. */
interface ManagedSource {
    val delegate: SuspendingSource

    suspend fun load(): Any?
}
