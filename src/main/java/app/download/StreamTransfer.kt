/*
 * Copies an input stream into an output stream in chunks. As it goes, it updates byte counts, a
 * shared map of remaining bytes per task and progress, and it emits completion or failure states
 * to a sink. run drives the copy loop. connect skips bytes first when a url is given, then bounds
 * the input with a LimitedReader sized by offset. It hands that reader, with a buffered data
 * stream over the connection's output, to config.transfer.
 */
package app.download

import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class StreamTransfer(
    private val input: InputStream,
    private var buffer: ByteArray,
    private val target: TransferSink,
    private val counter: Ref.IntRef,
    private val output: OutputStream,
    private val progress: ProgressTracker,
    private val key: TaskRecord,
    private val offset: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        val start = offset
        val cache = buffer
        val sink = target
        val metrics = counter
        try {
            while (true) {
                // Each read asks for up to 8192 bytes, so buffer must hold at least that many; the
                // count is also mirrored into counter, which callers may share.
                val count = input.read(cache, 0, 8192)
                metrics.element = count
                if (count == -1) {
                    break
                }
                // Cancellation is checked after each read, so the chunk just read is never
                // written; failed then complete are emitted before returning.
                if (!CoroutineLauncher.isActive(scope)) {
                    sink.emit(TransferState.failed)
                    sink.emit(TransferState.complete)
                    return
                }
                if (count > 0) {
                    output.write(cache, 0, count)
                    progress.writtenBytes += metrics.element.toLong()
                    val budget = PreferencesLock.remainingBytes
                    val used = budget[key.id]
                    // Only tasks already in the map are reduced: 1000 remaining minus a 300-byte
                    // chunk leaves 700.
                    if (used != null) {
                        budget[key.id] = used - metrics.element
                    }
                }
                val size = start + progress.baseBytes
                val done = progress.writtenBytes + progress.baseBytes
                // Progress stays below 1.0 until the end of the stream is reached.
                val ratio = minOf(done.toDouble() / size, 0.999)
                // With an offset of zero, progress is never reported.
                if (start > 0 && progress.shouldNotify(ratio, System.currentTimeMillis())) {
                    progress.notifyProgress(ratio, size, key)
                }
            }
            sink.emit(TransferState.complete)
        } catch (failure: Exception) {
            // A failure reaches the sink only while it is still open.
            val stopped = sink.isClosed()
            if (!stopped) {
                sink.fail(failure)
            }
        }
    }

    suspend fun connect(
        url: String?,
        skipped: Ref.LongRef,
        connection: HttpURLConnection,
        config: ConnectionConfig,
        start: Long?,
    ): Any? {
        if (url != null) {
            // skip may take fewer bytes than asked, as a buffered stream's does
            var remaining = skipped.element
            while (remaining > 0) {
                val count = input.skip(remaining)
                if (count <= 0) break
                remaining -= count
            }
        }
        val range = (offset)
        val limited = LimitedReader(input, range)
        return limited.use {
            val output = connection.outputStream
            val buffered = output as? BufferedOutputStream ?: BufferedOutputStream(output, 8 * 1024)
            val data = DataOutputStream(buffered)
            data.use {
                // When url is null, start must be non-null, or !! throws.
                val resume = if (url != null) range else start!!
                val key = config.taskProvider.current()
                config.transfer(limited, it, resume, key)
            }
        }
    }
}
