package app.fetch.errors

import app.common.SourceRequest
import app.failure.FormatNotSupported
import app.format.FormatHint
import app.format.FormatSpec
import app.format.FormatTrait
import app.source.SourceFactory
import app.sources.ContentSource
import content.io.ContentException
import content.io.DecodeException
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import resource.FetchedResource
import util.ErrorDetail

/**
 * Retrieves resources for reading: opens a URL with a resource factory, finds the resource's format
 * and opens archives as containers with an archive opener. The retriever
 * [io.sentry.internal.debugmeta.b_2] hands its calls on to these.
 */
object AssetRetriever {
    /** The resource at [request], with its format; [hint] tells what its name or provider says. */
    suspend fun retrieve(factory: SourceFactory, opener: ResolverStep, request: SourceRequest, hint: FormatHint?): OperationResult<FetchedResource> {
        val resource = when (val opened = factory.open(request)) {
            is Success -> opened.value as ContentSource
            is Failure -> return Failure(AssetUnavailableError("The resource at $request cannot be opened.", opened.error as? ErrorDetail))
        }
        return sniff(opener, resource, hint, null, null, true)
    }

    /**
     * The format of [resource], from [known] or else [hint] and its first bytes, and for an archive
     * (when [openArchives]) its container and the format its entries tell. [header] is unused.
     */
    suspend fun sniff(
        opener: ResolverStep,
        resource: ContentSource,
        hint: FormatHint?,
        header: ContentSource?,
        known: FormatSpec?,
        openArchives: Boolean,
    ): OperationResult<FetchedResource> {
        val chain = ResolverChain()
        var format = known ?: hint?.let { chain.fromHint(it) } ?: FormatSpec(emptySet(), null, null)
        when (val refined = chain.refine(format, resource)) {
            is Success -> format = refined.value as FormatSpec
            is Failure -> return Failure(AssetReadError(refined.error as? ContentException ?: DecodeException("Cannot read the resource")))
        }
        if (openArchives && FormatTrait.zip in format.features) {
            when (val opened = opener.resolve(format, resource)) {
                is Success -> {
                    val container = (opened.value as ResolvedContent).container
                    val inner = chain.refineContent(format, container)
                    if (inner is Success<*>) format = inner.value as FormatSpec
                    return Success(FetchedResource(format, resource, container))
                }
                is Failure -> if (opened.error !is FormatNotSupported) {
                    return Failure(AssetUnavailableError("The archive cannot be opened.", opened.error as? ErrorDetail))
                }
            }
        }
        return Success(FetchedResource(format, resource, null))
    }

    /** Closes a retrieved resource and its container. */
    suspend fun close(asset: FetchedResource): Any? {
        asset.close()
        return Unit
    }
}
