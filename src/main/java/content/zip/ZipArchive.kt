/*
 * Serves a ZipReader's entries as ContentSource readers by path. Entries of known size up to
 * prefetchSize are read whole once into a map that all readers share; larger entries and entries
 * of unknown size are streamed from the archive on every read. A reader turns any exception into a
 * Failure holding a DecodeException.
 */
package content.zip

import app.results.AbsoluteUrl
import app.sources.ContentSource
import app.sources.ResourceProperties
import app.sources.ResourcePropertiesBuilder
import content.io.ContentReader
import content.io.DecodeException
import content.io.Failure
import content.io.OperationResult
import content.io.ReaderSource
import content.io.Success
import content.reader.ZipReader
import java.util.concurrent.ConcurrentHashMap
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry

/**
 * The entries of [zip] as resources, reached by their path; entries of at most [prefetchSize]
 * bytes are read whole once and kept, the others are read from the archive on each read.
 */
class ZipArchive(private val zip: ZipReader, private val prefetchSize: Int) : ReaderSource {
    private val kept = ConcurrentHashMap<String, ByteArray>()

    /**
     * A leading slash is dropped because entry names are relative; directories and unknown names
     * give null.
     */
    override fun createReader(location: yg.Url): ContentReader? =
        zip.getEntry(location.value.trimStart('/'))?.takeIf { !it.isDirectory }?.let { Entry(it) }

    override fun keys(): Set<*> = zip.entries.toList().filter { !it.isDirectory }.map { yg.PackagePath(it.name) }.toSet()

    override fun iterator(): Iterator<Any?> = keys().iterator()

    override fun close() = zip.close()

    private inner class Entry(private val entry: ZipArchiveEntry) : ContentSource {
        private fun all(): ByteArray = zip.getInputStream(entry).use { it.readBytes() }

        private fun range(range: LongRange?): ByteArray {
            // An unknown size is -1, so such entries are never kept.
            if (entry.size in 0..prefetchSize.toLong()) {
                val bytes = kept.getOrPut(entry.name) { all() }
                if (range == null) return bytes
                val from = range.first.coerceIn(0L, bytes.size.toLong()).toInt()
                // Range ends are inclusive and clamped to the bytes. For example, 0..99 of a
                // 40-byte entry gives all 40 bytes, and a start past the end gives an empty array.
                return bytes.copyOfRange(from, (range.last + 1).coerceIn(from.toLong(), bytes.size.toLong()).toInt())
            }
            if (range == null) return all()
            return zip.getInputStream(entry).use { input ->
                var skipped = 0L
                // skip may skip fewer bytes than asked, so it is repeated until the start is
                // reached or no progress is made.
                while (skipped < range.first) {
                    val count = input.skip(range.first - skipped)
                    if (count <= 0) break
                    skipped += count
                }
                val wanted = (range.last - range.first + 1).coerceAtLeast(0L).toInt()
                input.readNBytes(wanted)
            }
        }

        override fun getSourceUrl(): AbsoluteUrl? = null

        // Without a known size, the length is found by reading the whole entry.
        override suspend fun getLength(): OperationResult<Long> =
            if (entry.size >= 0) Success(entry.size) else readBytes(null).let { if (it is Success) Success(it.value.size.toLong()) else it as Failure }

        override suspend fun getMetadata(): OperationResult<ResourceProperties> = Success(ResourceProperties(ResourcePropertiesBuilder().apply {
            put(app.archive.ZipSource.ARCHIVE_PROPERTIES, mapOf("entryLength" to entry.compressedSize, "isEntryCompressed" to (entry.method != java.util.zip.ZipEntry.STORED)))
        }))

        override suspend fun readBytes(range: LongRange?): OperationResult<ByteArray> = try {
            Success(range(range))
        } catch (e: Exception) {
            Failure(DecodeException(e))
        }

        override fun close() {}
    }
}
