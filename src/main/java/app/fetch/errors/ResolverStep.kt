/*
 * Resolves or fetches the content behind a ContentReader, producing a ResolvedContent that pairs a
 * FormatSpec with readable ContentData. A kind-1 step reads the local file through ZipFiles when
 * the reader exposes one and uses ArchiveSource otherwise. A list step asks its steps in order. It
 * stops at the first success or at the first error that is not the "not supported" or "not
 * applicable" kind. Kind 0 forwards to a list holding one kind-1 step.
 */
package app.fetch.errors

import app.archive.ArchiveSource
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import app.failure.FetchError
import app.failure.FetchNotApplicable
import app.failure.FormatNotSupported
import app.failure.ResolveError
import app.format.FormatSpec
import app.format.FormatTrait
import app.media.MediaCategory
import app.sources.ContentSource
import app.zip.ZipFiles
import content.io.ReaderSource as ContentData
import content.io.ContentReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kind 0 wraps a default chain, kind 1 reads local zip files before falling back to ArchiveSource,
// any other kind tries its steps in order.
class ResolverStep private constructor(private val kind: Int, private val delegate: Any) {
    constructor(kind: Int) : this(kind, createDelegate(kind))
    constructor(steps: Array<ResolverStep>) : this(2, steps.asList())

    suspend fun resolve(format: FormatSpec, reader: ContentReader): OperationResult<*> {
        return when (kind) {
            0 -> (delegate as ResolverStep).resolve(format, reader)
            1 -> {
                val file = (reader as? ContentSource)?.getSourceUrl()?.toFile()
                // When a file is found, result is always non-null, so ArchiveSource is only used
                // for readers that have no local file.
                val result = if (file != null) {
                    // Only formats carrying the zip trait are opened from a local file. Other
                    // formats get FormatNotSupported here, which a list step treats as a cue to
                    // try its next step.
                    if (FormatTrait.zip in format.features) withContext(Dispatchers.IO) { ZipFiles.resolve(file) } else Failure(FormatNotSupported("Format not supported.", null))
                } else null
                (result ?: (delegate as ArchiveSource).openResource(format, reader)).let { when (it) { is Success -> Success(ResolvedContent(format, it.value as ContentData)); is Failure -> Failure(it.error) } }
            }
            else -> {
                for (step in delegate as List<ResolverStep>) {
                    val result = step.resolve(format, reader)
                    // an unsupported format lets the next step try, any other error ends the search
                    val resolved = when (result) { is Success -> result.value; is Failure -> { val error = result.error as ResolveError; if (error !is FormatNotSupported) return Failure(error); null } } as ResolvedContent?
                    if (resolved != null) return Success(resolved)
                }
                // Reached when the list is empty or every step reported FormatNotSupported.
                Failure(FormatNotSupported("Format not supported.", null))
            }
        }
    }

    suspend fun fetch(reader: ContentReader): OperationResult<*> {
        return when (kind) {
            0 -> (delegate as ResolverStep).fetch(reader)
            1 -> {
                val file = (reader as? ContentSource)?.getSourceUrl()?.toFile()
                // As in resolve, a found file is read with ZipFiles, and ArchiveSource is used
                // only when there is none. Either way, a success is labelled with a fixed zip
                // archive FormatSpec, because fetch has no input format to carry over.
                val result = if (file != null) withContext(Dispatchers.IO) { ZipFiles.fetch(file) } else null
                (result ?: (delegate as ArchiveSource).fetchResource(reader)).let { when (it) { is Success -> Success(ResolvedContent(FormatSpec(setOf(FormatTrait.zip), MediaCategory.archive, "zip"), it.value as ContentData)); is Failure -> Failure(it.error) } }
            }
            else -> {
                for (step in delegate as List<ResolverStep>) {
                    val result = step.fetch(reader)
                    // a not-applicable error lets the next step try, any other error ends the search
                    val resolved = when (result) { is Success -> result.value; is Failure -> { val error = result.error as FetchError; if (error !is FetchNotApplicable) return Failure(error); null } } as ResolvedContent?
                    if (resolved != null) return Success(resolved)
                }
                // Reached when the list is empty or every step reported FetchNotApplicable.
                Failure(FetchNotApplicable.instance)
            }
        }
    }

    private companion object {
        /**
         * Kind 1 gets its own ArchiveSource. Any other kind gets a list step wrapping a single new
         * ResolverStep(1), so each kind-0 step builds a separate ArchiveSource.
         */
        fun createDelegate(kind: Int): Any = if (kind == 1) ArchiveSource() else ResolverStep(arrayOf(*emptyList<ResolverStep>().toTypedArray(), ResolverStep(1)))
    }
}
