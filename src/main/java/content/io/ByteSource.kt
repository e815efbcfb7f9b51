package content.io

import shared.Resource

/**
 * Bytes that can be read in part or whole: [length] gives their length, [read] the bytes of a
 * range (all of them for a null range).
 */
interface ByteSource : Resource {
    suspend fun length(): OperationResult<Long>

    suspend fun read(range: LongRange?): OperationResult<ByteArray>
}
