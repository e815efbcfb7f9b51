/*
 * Wraps a content provider Uri and its resolver as a ContentSource, answering length, metadata and
 * byte reads with OperationResult values instead of thrown I/O errors. getLength and getMetadata
 * query the resolver on their first call and cache what they get. readBytes goes through readFrom,
 * which keeps one open SizedStream and reuses it while its position has not passed the requested
 * offset; otherwise it closes that stream and opens a fresh one at position 0, and readRange skips
 * forward from there. close releases the shared stream, and toString waits on getLength.
 */
package app.content

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.archive.ProviderFallback
import app.archive.UrlParser
import content.io.DataAccessException
import app.failures.OperationNotSupportedException
import content.io.ResourceTooLargeException
import app.metadata.setFilename
import app.mime.MimeType
import app.parsing.parseToMimeType
import app.ranges.checkOrThrow
import app.ranges.normaliseRange
import content.io.Failure
import app.results.AbsoluteUrl
import app.results.LengthNotSupported
import content.io.OperationResult
import app.results.OutOfMemoryException
import content.io.Success
import app.sources.ContentSource
import app.sources.ResourceProperties
import app.sources.ResourcePropertiesBuilder
import app.streams.SizedStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * An `ContentSource` based on a Content Provider `Uri` obtained from a `ContentResolver`.
 */
class ContentUriSource(
    /**
     * The content provider URI
     */
    private val uri: Uri,
    /**
     * A `ContentResolver` object. Required to get the type of the file, and then access
     * the resource.
     */
    private val resolver: ContentResolver): ContentSource {

    /**
     * Computed once from the URI alone; getSourceUrl returns it without I/O and is null unless
     * it is an AbsoluteUrl.
     */
    private val sourceUrl = UrlParser.absoluteUrl(uri) as? AbsoluteUrl

    /**
     * Set on the first getMetadata call; later calls return it unchanged without querying the
     * resolver.
     */
    private var cachedMetadata: Success<ResourceProperties>? = null
    /**
     * The one stream shared by readFrom calls; it is replaced when a read needs an earlier offset,
     * and closed by close.
     */
    private var cachedStream: SizedStream? = null
    /**
     * Holds a Failure as well as a Success, so a failed or unsupported length is cached and not
     * queried again.
     */
    private var cachedLength: OperationResult<Long>? = null


    //region ContentSource



    override suspend fun getLength(): OperationResult<Long> {
        if (cachedLength == null) {
            val sizeResult: OperationResult<Long?> = try {
                // statSize is -1 when the provider does not know the length
                Success(resolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                    descriptor.statSize.takeIf { it != -1L }
                })
            } catch (ex: FileNotFoundException) {
                Failure(DataAccessException(FileAccessFailure(ex)))
            } catch (ex: IOException) {
                Failure(DataAccessException(IoFailure(ex)))
            } catch (ex: SecurityException) {
                Failure(DataAccessException(FileAccessFailure(ex)))
            } catch (ex: OutOfMemoryError) {
                Failure(ResourceTooLargeException(OutOfMemoryException(ex)))
            }
            // A null size, from a missing descriptor or a statSize of -1, becomes an
            // OperationNotSupportedException failure; a Failure keeps its error.
            cachedLength = when (sizeResult) {
                is Success -> {
                    val size = sizeResult.value
                    if (size == null) Failure(
                        OperationNotSupportedException(
                            "Could not proceed because an operation was not supported.",
                            LengthNotSupported("Content provider does not provide length for uri $uri.")
                        )
                    )
                    else Success(size)
                }
                is Failure -> Failure(sizeResult.error)
            }
        }
        // cachedLength is always assigned just above, so this throw is never reached.
        return cachedLength ?: throw UninitializedPropertyAccessException("_length")
    }

    override fun getSourceUrl(): AbsoluteUrl? = sourceUrl

    override suspend fun readBytes(range: LongRange?): OperationResult<ByteArray> {
        // A null range reads the whole content, since only a stream still at position 0 is reused
        // for offset 0.
        range ?: return readFrom(0) { input ->
            input.readBytes()
        }
        val normalised = range.normaliseRange()
        normalised.checkOrThrow()
        // An empty range returns an empty array without opening or touching the stream.
        if (normalised.isEmpty()) {
            return Success(byteArrayOf())
        }

        // Only the start offset decides whether the cached stream can be reused; readRange then
        // reads last - first + 1 bytes, so 10..19 gives 10 bytes.
        return readFrom(normalised.first) { input ->
            readRange(input, normalised)
        }
    }

    override suspend fun getMetadata(): OperationResult<ResourceProperties> {
        cachedMetadata?.run { return this }

        // Any failure of the display-name query is reported to ProviderFallback and leaves the
        // name null instead of failing the call.
        val name: String? = try {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (ex: Exception) {
            ProviderFallback.reportFailure()
            null
        }

        // A type compatible with MimeType.ANY is treated like an unknown type, so mediaType is
        // removed rather than set.
        val type: MimeType? = resolver.getType(uri)?.parseToMimeType()?.takeIf { !it.isCompatibleWith(MimeType.ANY) }

        val builder = ResourcePropertiesBuilder()
        builder.setFilename(name)
        if (type == null) builder.remove("mediaType") else builder.put("mediaType", type.toString())
        val metadata = ResourceProperties(builder)
        // The result is always a Success and is cached for later calls.
        return Success(metadata).also { cachedMetadata = it }
    }

    suspend fun <T> readFrom(offset: Long, action: suspend (SizedStream) -> T): OperationResult<T> {
        val cached = cachedStream
        // the open stream is reused only while it has not read past the requested offset
        fun open(): OperationResult<SizedStream> =
            cached?.takeIf { it.position <= offset }?.let { Success(it) } ?: run {
                // A cached stream at position 500 asked for offset 100 is closed here, and a new
                // one is opened at position 0.
                cached?.close()
                val stream = resolver.openInputStream(uri)
                if (stream == null) {
                    Failure(DataAccessException(FileAccessFailure("Content Provider recently crashed.", null, 0)))
                } else {
                    // A new stream starts at position 0, so readRange skips forward to the
                    // range start.
                    Success(SizedStream(stream, 0L).also { cachedStream = it })
                }
            }

        // Exceptions from openInputStream are mapped as those from the action are.
        return try {
            val input = when (val streamResult = open()) {
                is Success -> streamResult.value
                is Failure -> return Failure(streamResult.error)
            }
            // The action runs inside the try, so its I/O, permission and out-of-memory errors also
            // become Failure results.
            Success(action(input))
        } catch (ex: FileNotFoundException) {
            // cannot find file
            Failure(DataAccessException(FileAccessFailure(ex)))
        } catch (ex: IOException) {
            // IO error
            Failure(DataAccessException(IoFailure(ex)))
        } catch (ex: SecurityException) {
            // permission error
            Failure(DataAccessException(FileAccessFailure(ex)))
        } catch (ex: OutOfMemoryError) {
            // file is too large to read
            Failure(ResourceTooLargeException(OutOfMemoryException(ex)))
        }
    }

    // endregion

    override fun close() {
        cachedStream?.close()
    }

    /**
     * runBlocking blocks the caller until getLength finishes; a failed length shows as null bytes.
     */
    override fun toString(): String =
        "${ContentUriSource::class.java.simpleName}(${runBlocking { (getLength() as? Success<*>)?.value }} bytes)"
}
