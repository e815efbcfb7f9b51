package app.archive

import content.io.ContentReader
import content.io.DecodeException
import content.io.Failure
import content.io.OperationResult
import content.io.ReaderSource
import content.io.SourceException
import content.io.Success
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/**
 * A ZIP archive as a set of resources: entries are reached by their path in the archive.
 * Archives on disk are read in place; others are read whole into memory first.
 */
class ZipSource private constructor(private val file: ZipFile?, private val entries: Map<String, ByteArray>) : ReaderSource {
    override fun createReader(location: yg.b0): ContentReader? {
        val path = location.value.trimStart('/')
        val bytes: () -> ByteArray = when {
            file != null -> file.getEntry(path)?.let { entry -> { file.getInputStream(entry).use { it.readBytes() } } } ?: return null
            else -> entries[path]?.let { data -> { data } } ?: return null
        }
        return EntryReader(bytes)
    }

    override fun keys(): Set<*> = names().map { yg.b_2(it) }.toSet()

    override fun iterator(): Iterator<Any?> = keys().iterator()

    override fun close() {
        file?.close()
    }

    private fun names(): List<String> =
        file?.entries()?.toList()?.filter { !it.isDirectory }?.map { it.name } ?: entries.keys.toList()

    /** The bytes of one entry, read when asked for. */
    private class EntryReader(private val bytes: () -> ByteArray) : ContentReader {
        override suspend fun readAll(): OperationResult<Long> = writeTo(null).let {
            if (it is Success) Success(it.value.size.toLong()) else it as Failure
        }

        override suspend fun writeTo(range: LongRange?): OperationResult<ByteArray> = try {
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
        /** Opens the ZIP file on disk. */
        @JvmStatic
        fun open(file: File): ZipSource = ZipSource(ZipFile(file), emptyMap())

        /** Reads the ZIP archive in [reader] whole; fails when it is no ZIP archive. */
        @JvmStatic
        suspend fun read(reader: ContentReader): ZipSource {
            val data = when (val all = (reader as content.io.ByteSource).writeTo(null)) {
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
