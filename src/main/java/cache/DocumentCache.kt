package cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Opened documents by key, the least recently used dropped past [maxSize]; one caller at a time.
 */
class DocumentCache(private val maxSize: Int) {
    private val mutex = Mutex()
    private val documents = object : LinkedHashMap<String, Any?>(maxSize, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Any?>): Boolean = size > maxSize
    }

    /** Runs [block] on the cached documents, with no other caller in between. */
    suspend fun runCached(block: suspend (MutableMap<String, Any?>) -> Any?): Any? =
        mutex.withLock { block(documents) }
}
