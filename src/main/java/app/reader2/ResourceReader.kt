/*
 * Reads a span of bytes from the source's resource and hands it back in one of two ways, chosen by
 * mode. Mode 0 returns the raw bytes and turns a failure into an IOException. Any other mode wraps
 * the outcome in a Success or Failure and passes it to toResult.
 */
package app.reader2

import content.io.ContentException
import content.io.Failure
import content.io.Success
import kotlinx.coroutines.CoroutineScope
import results.ContentErrorCause
import results.toResult
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * Reads a byte range of the source's data by offset and size.
 */
class ResourceReader(
    private val source: ByteSourceMediaDataSource,
    private val offset: Long,
    private val size: Int,
    private val mode: Int = 0,
) : suspend (CoroutineScope) -> Any? {
    /** The form the data source runs: mode 0 reads, any other mode reads into a Result. */
    constructor(source: ByteSourceMediaDataSource, offset: Long, size: Int, completion: Continuation<*>?, mode: Int) :
        this(source, offset, size, mode)

    /**
     * The scope argument is not used; only mode picks the path.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = if (mode == 0) read() else readResult()


    suspend fun read(): Any? {
        // The range end is exclusive, so offset 100 and size 50 read bytes 100 through 149.
        val res=(source.data as lh.Resource).j(offset until offset + size)
        return when( res ){
            is yg.Success -> {
                res.value
            }
            is yg.Failure -> {
                (res.error as ContentException).throwIoException("Resource read failed: ")
                null
            }
        }
    }
suspend fun readResult(): Any? {
    // The range here is the same one that read uses.
    val res = (source.data as lh.Resource).j(offset until offset + size)
    val wrapped = when (res) {
        is yg.Success -> Success(res.value)
        is yg.Failure -> Failure(IOException("Resource error", ContentErrorCause(res.error as ContentException)))
    }
    return toResult(wrapped)
}
}
