package app.format

import content.io.ContentReader
import content.io.OperationResult
import content.io.ReaderSource
import content.io.Success

/**
 * One step of finding a resource's format: from hints, from its first bytes, or from the entries of
 * its container. Each gives the format it recognises, or the format it was given.
 */
interface FormatStage {
    fun fromHint(hint: FormatHint): FormatSpec? = null

    suspend fun refine(format: FormatSpec, reader: ContentReader): OperationResult<*> = Success(format)

    suspend fun refineContent(format: FormatSpec, content: ReaderSource): OperationResult<*> = Success(format)
}
