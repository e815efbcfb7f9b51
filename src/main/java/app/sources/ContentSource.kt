package app.sources

import app.results.KnownLocation
import content.io.OperationResult
import shared.Resource

/**
 * Bytes behind a URL: their length, a range of them, and what is known about them.
 */
interface ContentSource : Resource {
    /** Where the bytes come from, when that is known without reading. */
    fun getCachedLength(): KnownLocation?

    suspend fun getLength(): OperationResult<Long>

    /** The bytes of [range], or all of them for a null range. */
    suspend fun readBytes(range: LongRange?): OperationResult<ByteArray>

    suspend fun getMetadata(): OperationResult<LayoutSettings>
}
