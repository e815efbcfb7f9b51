package app.fetch.errors

import android.content.ContentResolver
import content.io.Failure
import content.io.OperationResult
import app.common.SourceRequest
import content.io.Success
import app.content.ContentUriSource
import app.direct.DirectSourceFactory
import app.sources.ContentSource
import app.source.SourceFactory
import app.source.UnsupportedSchemeError
import app.stream.StreamProvider
import app.stream.StreamSource

// kind 0 wraps the default chain, 1 opens content:// URIs, 2 opens streamable requests, 3 asks each factory in turn.
class UriResolver private constructor(private val kind: Int, private val source: Any) : SourceFactory {
    constructor(resolver: ContentResolver, streams: StreamProvider) : this(0, createChain(resolver, streams))
    constructor(resolver: ContentResolver) : this(1, resolver)
    constructor(streams: StreamProvider) : this(2, streams)
    constructor(steps: Array<SourceFactory>) : this(3, steps.asList())

    override suspend fun open(request: SourceRequest): OperationResult<*> {
        // In the list kind, any failure from a factory moves on to the next factory, whatever its
        // error. If no factory succeeds, the result is UnsupportedSchemeError for the request's
        // scheme.
        return when (kind) {
            0 -> (source as UriResolver).open(request)
            1 -> if (request.scheme() == "content") Success(ContentUriSource(request.uri, source as ContentResolver)) else Failure(UnsupportedSchemeError(request.scheme()))
            2 -> if (request.isStreamable()) Success(StreamSource(request, source as StreamProvider)) else Failure(UnsupportedSchemeError(request.scheme()))
            else -> { for (step in source as List<SourceFactory>) { val found = step.open(request).valueOrNull() as ContentSource?; if (found != null) return Success(found) }; Failure(UnsupportedSchemeError(request.scheme())) }
        }
    }

    private companion object {
        /**
         * Order matters here: DirectSourceFactory is asked before the content and stream openers.
         */
        fun createChain(resolver: ContentResolver, streams: StreamProvider): UriResolver = UriResolver(arrayOf(*emptyList<SourceFactory>().toTypedArray(), DirectSourceFactory(), UriResolver(resolver), UriResolver(streams)))
    }
}
