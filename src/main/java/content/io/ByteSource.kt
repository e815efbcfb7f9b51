package content.io

import shared.Resource

/**
 * Bytes that can be read in part or whole: [readAll] gives their length, [writeTo] the bytes of a
 * range (all of them for a null range).
 */
interface ByteSource : Resource {
    suspend fun readAll(): OperationResult<Long>

    suspend fun writeTo(range: LongRange?): OperationResult<ByteArray>
}
