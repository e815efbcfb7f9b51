/*
 * Runs one of six pieces of suspended work, chosen by the kind fixed at construction, and casts
 * the two captured values to the types that kind expects. A kind paired with values of the wrong
 * type fails with a ClassCastException when the block is invoked, not when it is built. The
 * secondary constructors fix the kind at 2 or 5, and the four-argument one drops its continuation.
 */
package app.pdf

import android.util.Log
import channel.MethodDispatcher
import content.source.ContentSource
import content.source.RangeReader
import content.source.SourceRequest
import content.source.readRange
import handlers.ContentRequestHandler
import io.flutter.plugin.common.MethodCall
import n0.l0_2
import n0.r0_2
import n0.z_2
import app.download.ErrorKind
import app.download.TaskError
import app.download.TransferState
import app.download.DownloadJob
import app.download.ChunkInfo
import wb.h_2

/**
 * Suspend block whose work depends on [kind]; [input] and [result] are the two captured values.
 */
class PdfTaskContinuation(
    private val input: Any?,
    private val result: Any?,
    private val kind: Int
) : suspend () -> Any? {

    /**
     * Kind 2 keeps the store as the result value and takes no input.
     */
    constructor(store: z_2) : this(null, store, 2)

    /** A method call of a Flutter channel, run by [handler] (the default kind). */
    constructor(handler: Any?, call: MethodCall) : this(handler, call, 5)

    /** With the continuation that Java callers hand in; it is not used. */
    constructor(input: Any?, result: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(input, result, kind)

    override suspend fun invoke(): Any? {
        return when (kind) {
            // Kind 0 does not load with the captured loader itself. It loads through that loader's
            // delegate, which must also be a PdfiumDocumentLoader.
            0 -> ((input as PdfiumDocumentLoader).delegate as PdfiumDocumentLoader).load(result as ContentSource)
            1 -> (input as ContentRequestHandler).invoke(result as ContentSource)
            2 -> {
                val store = result as z_2
                // A throw from z_2.f, or from the cast after it, is not passed on. It is wrapped
                // with store.g().a() instead, so this branch returns a value paired with true
                // whether or not the call succeeds.
                val state = try {
                    z_2.f(store, true) as r0_2
                } catch (e: Throwable) {
                    l0_2(e, store.g().a())
                }
                state to true
            }
            3 -> {
                val source = (result as ChunkInfo).record
                val task = input as DownloadJob
                // leaveRunningTasks runs first, and the error is set before resultSource
                // completes. Code that resumes on that completion can therefore already read
                // task.error.
                task.leaveRunningTasks()

                Log.i("TaskRunner", "Failed to enqueue chunk task with id " + source.taskId)
                val message = "Failed to enqueue chunk task with id " + source.taskId
                // The error has kind general and code 2, and it carries the same text that was
                // logged.
                task.error = TaskError(ErrorKind.general, message, 2)
                task.resultSource.complete(TransferState.failed)
                Unit
            }
            4 -> {
                val reader = (input as SourceRequest).reader as RangeReader
                readRange(reader, result as h_2)
            }
            else -> {
                // Any kind outside 0 to 4, including the 5 set by the MethodCall constructor,
                // dispatches the call's method name and arguments.
                val call = result as MethodCall
                (input as MethodDispatcher).handle(call.method, call.arguments)
            }
        }
    }
}
