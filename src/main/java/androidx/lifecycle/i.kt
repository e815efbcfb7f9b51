package androidx.lifecycle

import android.content.Context
import app.pdf.PdfiumDocumentLoader
import app.sources.ContentSource
import content.io.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Block run on a cache of opened documents; [kind] 3 gives the document under [key], opening it
 * with the [loader]'s delegate and keeping it when it is not there yet. Kind 4 (built with a
 * worker, its spec, a foreground updater and a context) moves an expedited worker into the
 * foreground before its work starts.
 */
class i(
    private val key: Any?,
    private val loader: Any?,
    private val request: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    private var context: Context? = null

    constructor(worker: c5.ListenableWorker, spec: k5.o_2, updater: l5.o_2, context: Context, completion: Continuation<Any?>?, kind: Int) :
        this(worker, spec, updater, completion, kind) {
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? {
        if (kind == 4) {
            val worker = key as c5.ListenableWorker
            val info = suspendCoroutineUninterceptedOrReturn<Any?> { d5.k0_2.a(worker.getForegroundInfoAsync(), worker, it) }
                ?: throw IllegalStateException("Worker was marked important (${(loader as k5.o_2).c}) but did not provide ForegroundInfo")
            return suspendCoroutineUninterceptedOrReturn<Any?> { d5.k0_2.a((request as l5.o_2).a(context!!, worker, info), worker, it) }
        }
        val documents = argument as MutableMap<String, Any?>
        val name = key as String
        documents[name]?.let { return Success(it) }
        val opened = ((loader as PdfiumDocumentLoader).delegate as PdfiumDocumentLoader).load(request as ContentSource)
        if (opened is Success<*>) {
            documents[name] = opened.value
        }
        return opened
    }
}
