package reading

import content.io.ByteSource
import content.io.OperationResult

/** Reads all the bytes of the source. */
suspend fun ByteSource.readFully(): OperationResult<ByteArray> = read(null)
