package app.source

import app.common.SourceRequest
import content.io.OperationResult

/**
 * Opens the resource of a request: a Success with an [app.sources.ContentSource], or a Failure with
 * an [UnsupportedSchemeError] when this factory cannot reach it.
 */
interface SourceFactory {
    suspend fun open(request: SourceRequest): OperationResult<*>
}
