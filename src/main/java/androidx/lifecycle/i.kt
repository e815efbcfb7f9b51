package androidx.lifecycle

import app.pdf.PdfiumDocumentLoader
import app.sources.ContentSource
import content.io.Success
import kotlin.coroutines.Continuation

/**
 * Block run on a cache of opened documents; [kind] 3 gives the document under [key], opening it
 * with the [loader]'s delegate and keeping it when it is not there yet.
 */
class i(
    private val key: Any?,
    private val loader: Any?,
    private val request: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (MutableMap<String, Any?>) -> Any? {
    override suspend fun invoke(documents: MutableMap<String, Any?>): Any? {
        val name = key as String
        documents[name]?.let { return Success(it) }
        val opened = ((loader as PdfiumDocumentLoader).delegate as PdfiumDocumentLoader).load(request as ContentSource)
        if (opened is Success<*>) {
            documents[name] = opened.value
        }
        return opened
    }
}
