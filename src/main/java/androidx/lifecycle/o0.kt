package androidx.lifecycle

import app.core.ScopedControllerRegistry
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * A coroutine body; [kind] 6 runs [task] as the only job of the single-job runner [holder],
 * cancelling the one it replaces; kind 1 gives the audio link [holder] with its duration, read
 * from the publication [extra]'s resource when the link has none, holding a permit of the
 * semaphore [task] meanwhile.
 */
class o0(
    private val holder: Any?,
    private val task: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    private var extra: Any? = null

    constructor(holder: Any?, task: Any?, extra: Any?, completion: Continuation<Any?>?, kind: Int) : this(holder, task, completion, kind) {
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 1) {
            val link = holder as org.readium.r2.shared.publication.Link
            if (link.duration != null) return link
            return (task as Semaphore).withPermit {
                link.copy(duration = durationOf(extra as org.readium.r2.shared.publication.Publication, link))
            }
        }
        val runner = holder as ScopedControllerRegistry
        val previous = runner.job
        runner.job = coroutineContext[Job]
        if (previous != null && previous != runner.job) previous.cancelAndJoin()
        return (task as suspend (CoroutineScope) -> Any?).invoke(scope)
    }

    /** The length in seconds of [link]'s audio, or null when it cannot be read. */
    private suspend fun durationOf(publication: org.readium.r2.shared.publication.Publication, link: org.readium.r2.shared.publication.Link): Double? {
        val bytes = publication.get(link)?.read()?.getOrNull() ?: return null
        val retriever = android.media.MediaMetadataRetriever()
        return try {
            retriever.setDataSource(object : android.media.MediaDataSource() {
                override fun getSize(): Long = bytes.size.toLong()
                override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
                    if (position >= bytes.size) return -1
                    val count = minOf(size, bytes.size - position.toInt())
                    System.arraycopy(bytes, position.toInt(), buffer, offset, count)
                    return count
                }
                override fun close() {}
            })
            retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDoubleOrNull()?.div(1000)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }
}
