package app.archive

import app.results.AbsoluteUrl
import app.sources.ContentSource
import app.sources.ResourceProperties
import app.sources.ResourcePropertiesBuilder
import content.io.ContentReader
import content.io.DecodeException
import content.io.Failure
import content.io.OperationResult
import content.io.ReaderSource
import content.io.SourceException
import content.io.Success
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/**
 * A ZIP archive as a set of resources: entries are reached by their path in the archive.
 * Archives on disk are read in place; others are read whole into memory first.
 */
class ZipSource private constructor(private val file: ZipFile?, private val entries: Map<String, ByteArray>) : ReaderSource {
    override fun createReader(location: yg.Url): ContentReader? {
        val path = location.value.trimStart('/')
        return when {
            file != null -> file.getEntry(path)?.let { entry ->
                EntryReader(entry.size, entry.compressedSize, entry.method == ZipEntry.DEFLATED) { file.getInputStream(entry).use { it.readBytes() } }
            }
            else -> entries[path]?.let { data -> EntryReader(data.size.toLong(), data.size.toLong(), false) { data } }
        }
    }

    override fun keys(): Set<*> = names().map { yg.PackagePath(it) }.toSet()

    override fun iterator(): Iterator<Any?> = keys().iterator()

    override fun close() {
        file?.close()
    }

    private fun names(): List<String> =
        file?.entries()?.toList()?.filter { !it.isDirectory }?.map { it.name } ?: entries.keys.toList()

    /**
     * One entry, its bytes read when asked for. Its properties tell its length in the archive
     * (compressed, where it is) and whether it is compressed.
     */
    private class EntryReader(private val length: Long, private val entryLength: Long, private val compressed: Boolean, private val bytes: () -> ByteArray) : ContentSource {
        override fun getSourceUrl(): AbsoluteUrl? = null

        override suspend fun getLength(): OperationResult<Long> =
            if (length >= 0) Success(length) else readBytes(null).let { if (it is Success) Success(it.value.size.toLong()) else it as Failure }

        override suspend fun getMetadata(): OperationResult<ResourceProperties> = Success(ResourceProperties(ResourcePropertiesBuilder().apply {
            if (entryLength >= 0) put(ARCHIVE_PROPERTIES, mapOf("entryLength" to entryLength, "isEntryCompressed" to compressed))
        }))

        override suspend fun readBytes(range: LongRange?): OperationResult<ByteArray> = try {
            val all = bytes()
            if (range == null) Success(all)
            else Success(all.copyOfRange(range.first.coerceIn(0L, all.size.toLong()).toInt(),
                (range.last + 1).coerceIn(range.first.coerceIn(0L, all.size.toLong()), all.size.toLong()).toInt()))
        } catch (e: Exception) {
            Failure(DecodeException(e))
        }

        override fun close() {}
    }

    companion object {
        /** The key of an archive entry's properties among a resource's properties. */
        const val ARCHIVE_PROPERTIES = "https://readium.org/webpub-manifest/properties#archive"

        /** Opens the ZIP file on disk. */
        @JvmStatic
        fun open(file: File): ZipSource = ZipSource(ZipFile(file), emptyMap())

        /** Reads the ZIP archive in [reader] whole; fails when it is no ZIP archive. */
        @JvmStatic
        suspend fun read(reader: ContentReader): ZipSource {
            val data = when (val all = (reader as content.io.ByteSource).read(null)) {
                is Success -> all.value
                is Failure -> throw SourceException(all.error as? content.io.ContentException ?: DecodeException("Cannot read the archive"))
            }
            val entries = LinkedHashMap<String, ByteArray>()
            ZipInputStream(ByteArrayInputStream(data)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (!entry.isDirectory) entries[entry.name] = zip.readBytes()
                }
            }
            if (entries.isEmpty() && !(data.size >= 4 && data[0] == 'P'.code.toByte() && data[1] == 'K'.code.toByte())) {
                throw SourceException(DecodeException("The resource is no ZIP archive"))
            }
            return ZipSource(null, entries)
        }
    }
}
