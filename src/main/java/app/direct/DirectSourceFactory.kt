/*
 * Serves local files as content sources: open turns a request that yields a File into a
 * FileSource, and otherwise fails with the request's scheme as unsupported. Each FileSource read
 * goes through guard, which runs it on the IO dispatcher and returns file and IO exceptions as
 * Failure results instead of throwing them.
 */
package app.direct

import app.common.SourceRequest
import app.content.FileAccessFailure
import app.content.IoFailure
import app.results.AbsoluteUrl
import app.source.SourceFactory
import app.source.UnsupportedSchemeError
import app.sources.ContentSource
import app.sources.ResourceProperties
import app.sources.ResourcePropertiesBuilder
import app.metadata.setFilename
import content.io.DataAccessException
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens `file:` requests as resources read straight from the local file.
 */
class DirectSourceFactory : SourceFactory {
    override suspend fun open(request: SourceRequest): OperationResult<*> {
        // A null from request.file() means this factory cannot serve the request; the file itself
        // is not checked here, so a missing file is only noticed when getLength or readBytes runs.
        val file = request.file() ?: return Failure(UnsupportedSchemeError(request.scheme()))
        return Success(FileSource(file))
    }

    /** The bytes of a local file. */
    class FileSource(private val file: File) : ContentSource {
        override fun getSourceUrl(): AbsoluteUrl = AbsoluteUrl(file.toURI().toString())

        override suspend fun getLength(): OperationResult<Long> = guard {
            // This check comes first because File.length() returns 0 for a missing file; throwing
            // instead lets guard report a file access failure.
            if (!file.isFile) throw FileNotFoundException(file.path)
            file.length()
        }

        override suspend fun readBytes(range: LongRange?): OperationResult<ByteArray> = guard {
            RandomAccessFile(file, "r").use { raf ->
                val length = raf.length()
                val first = (range?.first ?: 0L).coerceAtLeast(0L)
                // The range is clamped to the file: a null range reads the whole file, a negative
                // start becomes 0, and an end past the file becomes its last byte. For example, a
                // length of 10 and a range of 5..99 reads bytes 5..9, which is 5 bytes.
                val last = minOf(range?.last ?: (length - 1), length - 1)
                // An empty file, or a start at or past the end, gives an empty array rather than
                // an error.
                if (last < first) ByteArray(0) else ByteArray((last - first + 1).toInt()).also {
                    raf.seek(first)
                    raf.readFully(it)
                }
            }
        }

        override suspend fun getMetadata(): OperationResult<ResourceProperties> =
            Success(ResourceProperties(ResourcePropertiesBuilder().apply { setFilename(file.name) }))

        override fun close() {}

        /**
         * FileNotFoundException is an IOException, so its catch must come before the IOException
         * catch for it to be reported as a file access failure.
         */
        private suspend fun <T> guard(read: () -> T): OperationResult<T> = withContext(Dispatchers.IO) {
            try {
                Success(read())
            } catch (e: FileNotFoundException) {
                Failure(DataAccessException(FileAccessFailure(e)))
            } catch (e: SecurityException) {
                Failure(DataAccessException(FileAccessFailure(e)))
            } catch (e: IOException) {
                Failure(DataAccessException(IoFailure(e)))
            }
        }
    }
}
