/*
 * Runs many suspend lambdas as resumable state machines inside one class, with lambdaIndex
 * choosing which body a given instance executes. A caller invokes an instance with a receiver and
 * a continuation; invoke calls j, which copies the captured values into a fresh instance bound to
 * that continuation, and then starts m with Unit. Inside m each body advances through steps
 * numbered by label, and it keeps the values it needs after a suspension in state or captured.
 * When a call suspends, the body returns COROUTINE_SUSPENDED and is re-entered later with the
 * outcome in result. The bodies cover chunked download setup, sharing, DataStore reads and writes,
 * work constraints and reader navigation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge

import app.reader.AllResourcesTarget
import app.reader.CommandEvent
import app.reader.ReaderViewModel
import app.reader.ScriptRequest
import app.reader.w0_2
import app.reader.ArchiveIoBlock
import app.sync.SyncHolder
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import androidx.lifecycle.o0
import app.reader2.CombinedFlow
import d5.a0_2
import d5.k0_2
import io.flutter.plugin.common.MethodCall
import je.CoroutineBuilders
import kotlinx.coroutines.flow.MutableStateFlow
import n0.j0_2
import n0.l0_2
import n0.r0_2
import n0.s0
import n0.z_2
import og.Publication
import org.json.JSONObject
import org.readium.r2.navigator.R2BasicWebView
import org.readium.r2.navigator.R2WebView
import app.download.TaskRecord
import app.download.ServerResponse
import app.download.FlutterCall
import app.download.QueuedTask
import app.download.ErrorKind
import app.download.TaskError
import app.download.TransferState
import app.download.TaskEnv
import app.download.NotificationTasks
import app.download.DownloadJob
import app.download.ChunkInfo
import app.download.BackgroundChannel
import app.download.HoldingQueue
import app.download.TaskJson
import app.download.TaskRunner
import app.media2.ReaderPluginState
import app.media2.BaseReaderView
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref
import db.CollectionSizes
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import me.collectWith
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/** The first element of a list; an empty list throws NoSuchElementException. */
private fun first(list: List<*>): Any? = list.first()

/** Throws the exception of a failed result; any other value passes. */
private fun throwOnFailure(result: Any?) {
    // Every body calls this when it resumes, so an exception delivered through the continuation is
    // rethrown at the resume point instead of being read as an ordinary value.
    if (result is Result.Failure) throw result.exception
}

/** The exception of a failed result, or null. */
private fun exceptionOf(result: Any?): Throwable? = (result as? Result.Failure)?.exception

// Several suspend lambdas share this class; lambdaIndex selects which body runs.
@Suppress("UNCHECKED_CAST")
@OptIn(InternalCoroutinesApi::class)
class SuspendLambdaHost : ib.SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 on the first entry. A body sets it just before a call
     * that may suspend, so the next m call continues after that call, and any value the body does
     * not expect throws IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed at construction; both j and m branch on it, so the copy made by j always runs the same
     * body as the instance it was made from.
     */
    @JvmField val lambdaIndex: Int
    /**
     * Mutable because some bodies reuse it for values that must survive a suspension: body 2 keeps
     * the new settings here, and body 16 keeps the collector here and clears it before emitting. j
     * also writes the invoke value into it for indices 2 and 16.
     */
    @JvmField var captured: Any? = null
    /**
     * Second captured value; it is set only by the constructors and never reassigned afterwards.
     */
    @JvmField val argument: Any?
    @JvmField var state: Any? = null

    /**
     * Builds a body 17 instance: the store goes into captured and the transform block into
     * argument, while state stays empty until j puts the caller's scope there.
     */
    constructor(store: z_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        lambdaIndex = 17
        captured = store
        argument = block
    }

    /**
     * Body 22. At label 0 it checks the HTTP response, records its headers and length, and splits
     * the file into byte ranges, one ChunkInfo each. It then sends one enqueueChild call per
     * chunk. The chunk iterator is kept in state, so after a suspended send, label 1 restores it
     * and the loop continues with the next chunk. A resumed runner skips all of this and only
     * rebuilds its chunk list and total length.
     */
    @Throws(IOException::class)
    private fun runChunkDownload(result: Any?): Any? {
        val connection = argument as HttpURLConnection
        val runner = captured as DownloadJob
        // The outcome is completed here only for HTTP errors, with notFound or failed; a response
        // that passes this check leaves it open.
        val outcome: TaskRunner.ResultSource = runner.resultSource
        val env: TaskEnv = runner.env
        val unit = Unit
        val iterator: Iterator<*>
        if (label == 0) {
            throwOnFailure(result)
            // When runner.resumed is set, the chunk list is restored from runner.savedChunks and nothing is
            // enqueued. The total is the inclusive byte count of every range; for example, ranges
            // 0-99 and 100-199 give 200.
            if (runner.resumed) {
                val json = TaskJson.shared
                val chunks = json.decode(runner.savedChunks, df.d_2(ChunkInfo.serializer(), 0)) as List<ChunkInfo>
                runner.chunks = chunks
                var total = 0L
                for (chunk in chunks) {
                    total = total + chunk.toByte - chunk.fromByte + 1L
                }
                runner.fileLength = total
                return unit
            }
            // Only status codes 200 through 206 pass; any other code, including redirects and 304,
            // takes the error path below.
            val successCodes = listOf(*arrayOf(200, 201, 202, 203, 204, 205, 206))
            if (!successCodes.contains(connection.responseCode)) {
                Log.i("TaskRunner", "Response code " + connection.responseCode + " for taskId " + env.record().taskId)
                val errorBody = ServerResponse.errorBody(connection)
                val statusCode = connection.responseCode
                // The message prefers a non-empty error body returned by the server and otherwise
                // falls back to the HTTP status line's message, so an empty body never becomes the
                // message.
                val message = if (errorBody != null && errorBody.length > 0) {
                    errorBody
                } else {
                    connection.responseMessage
                }
                runner.error = TaskError(ErrorKind.httpResponse, statusCode, message)
                // A 404 also keeps the server's error body in runner.errorBody and finishes as notFound
                // rather than failed.
                if (connection.responseCode == 404) {
                    runner.errorBody = errorBody
                    outcome.complete(TransferState.notFound)
                    return unit
                }
                outcome.complete(TransferState.failed)
                return unit
            }
            // When the value derived from the record's filename is null or the single character
            // "?", a name is suggested from the response headers and the record is replaced. Later
            // reads of env.record(), including the task sent with each child, then see the new
            // name.
            val filename = g7.a_2.g0(env.record().filename).r as String?
            if (filename == null || filename == "?") {
                val currentTask = env.record()
                val context: Context = env.context()
                env.replaceRecord(currentTask.withSuggestedFilename(context, connection.headerFields, true))
                Log.d("TaskRunner", "Suggested filename for taskId " + env.record().taskId + ": " + env.record().filename)
            }
            // Headers, status code and content type are stored on the runner before chunking
            // starts, so they are already recorded even if the checks below throw.
            runner.keepResponseHeaders(connection.headerFields)
            runner.responseCode = connection.responseCode
            runner.takeContentType(connection.headerFields)
            val task = env.record()
            val urls = task.urls
            val headers = connection.headerFields
            val chunkList: ArrayList<ChunkInfo>
            try {
                // One chunk per (URL, task.chunks) pair. For example, 2 URLs and task.chunks = 3 give 6
                // chunks.
                val chunkCount = urls.size * task.chunks
                val contentLength = android.support.v4.media.session.SharedHelpers.contentLength(headers, task)
                // A length of zero or below counts as unknown, and chunking stops with an
                // IllegalStateException that names the Range and Known-Content-Length headers as
                // ways out.
                if (contentLength <= 0L) {
                    throw IllegalStateException("Server does not provide content length - cannot chunk download. If you know the length, set Range or Known-Content-Length header")
                }
                runner.fileLength = contentLength
                env.setSizes(contentLength, 0L)
                try {
                    var acceptsRanges = false
                    // The headers are scanned for an Accept-Ranges entry. If an entry has an empty
                    // value list, first() throws NoSuchElementException, and the handler below
                    // reports that as ranges not accepted.
                    for (entry in headers.entries) {
                        // Only these two spellings of the header name are recognised. The value,
                        // after first(), must equal "bytes" exactly.
                        if ((entry.key == "accept-ranges" || entry.key == "Accept-Ranges")
                            && first(entry.value) == "bytes") {
                            acceptsRanges = true
                            break
                        }
                    }
                    // This NoSuchElementException is caught straight away by the inner handler and
                    // turned into the "does not accept ranges" error, so it never reaches the
                    // outer content-length handler.
                    if (!acceptsRanges) {
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                } catch (e: NoSuchElementException) {
                    throw IllegalStateException("Server does not accept ranges - cannot chunk download")
                }
                // The +1 makes up for integer division so the chunks cover every byte. For
                // example, a length of 1000 with 3 chunks gives 1000/3+1 = 334, so the ranges are
                // 0-333, 334-667 and 668-999, with the last end capped by contentLength-1. A
                // chunkCount of 0 makes this division throw ArithmeticException.
                val chunkSize = contentLength / chunkCount + 1L
                val indices = 0 until chunkCount
                chunkList = ArrayList(CollectionSizes.sizeOrDefault(indices, 10))
                val indexIterator = indices.iterator() as IntIterator
                while (indexIterator.hasNext()) {
                    val index = indexIterator.nextInt()
                    // start is a Long because chunkSize is Long. For example, index 2 with
                    // chunkSize 334 starts at byte 668.
                    val start = index * chunkSize
                    chunkList.add(
                        ChunkInfo(
                            task, urls[index % urls.size] as String,
                            "com.bbflight.background_downloader." + Math.abs(Random.Default.nextInt()), start,
                            Math.min(start + chunkSize - 1L, contentLength - 1L)
                        )
                    )
                }
            } catch (e: NoSuchElementException) {
                // Reached only for a NoSuchElementException that escapes the inner handler; it is
                // reported with the same content-length message as the explicit length check.
                e4.FailureThrower.throwIllegalState("Server does not provide content length - cannot chunk download. If you know the length, set Range or Known-Content-Length header")
                return null
            }
            // The full chunk list is set on the runner before the first enqueue, so it is complete
            // even if a later send suspends or fails.
            runner.chunks = chunkList
            iterator = chunkList.iterator()
        } else {
            if (label != 1) {
                e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, the iterator saved before the suspended send is restored, so chunks
            // already enqueued are not sent again.
            iterator = state as Iterator<*>
            throwOnFailure(result)
        }
        while (iterator.hasNext()) {
            val chunk = iterator.next() as ChunkInfo
            val task = env.record()
            // Each chunk's own TaskRecord is encoded to JSON and sent as the payload of an
            // enqueueChild call, together with the parent task and a continuation built from the
            // runner and the chunk.
            val childJson = TaskJson.shared.encode(TaskRecord.serializer(), chunk.record)
            val enqueue = app.pdf.PdfTaskContinuation(runner, chunk, 3)
            // state and label are set before the send because, if it suspends, m is re-entered at
            // label 1 and needs this iterator to carry on.
            state = iterator
            label = 1
            val enqueued = BackgroundChannel.shared.sendWith(this, FlutterCall(task, "enqueueChild", childJson, enqueue))
            // A send that completes without suspending lets the loop go straight on to the next
            // chunk in the same call.
            if (enqueued === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return unit
    }

    /**
     * Body 23. It builds an Intent from the argument map by running a body 18 lambda on the
     * dispatcher held in sharer.v, and then passes that Intent to a0_2.j. Any failure other than
     * cancellation marks the plugin's pending share as answered, clears its result and reports
     * "Share failed" through the channel result. State stays the sharer for the whole body, since
     * only label changes across the suspension.
     */
    private fun runShare(result: Any?): Any? {
        val holder = captured as w0_2
        val channelResult = holder.t as io.flutter.plugin.common.a_2
        val plugin = holder.s as u9.SharePlugin
        val sharer = state as a0_2
        val unit = Unit
        // An unexpected label is rejected before anything runs, ahead of the shared try block
        // below.
        if (label != 0 && label != 1) {
            e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (label == 0) {
            throwOnFailure(result)
        }
        try {
            val intent: Any?
            if (label == 0) {
                val dispatcher = sharer.v as CoroutineDispatcher
                val buildIntent = SuspendFunctionLambda(sharer, argument as Map<*, *>, null, 18)
                label = 1
                intent = CoroutineBuilders.withContext(dispatcher, buildIntent, this)
                if (intent === COROUTINE_SUSPENDED) {
                    return intent
                }
            } else {
                throwOnFailure(result)
                intent = result
            }
            a0_2.j(sharer, intent as Intent)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val shareState = plugin.pending
            shareState.answered.set(true)
            shareState.result = null
            channelResult.c("Share failed", e.message, e)
        }
        return unit
    }

    /**
     * p2 is the continuation and p1 the lambda's receiver. j makes a fresh instance bound to them,
     * and m(Unit) runs its first step; Unit is not a failure, so the first throwOnFailure passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (j(p2 as Continuation<*>, p1) as SuspendLambdaHost).m(Unit)
    }

    /**
     * Creates the instance that actually runs, copying captured, argument and, where present,
     * state, so that every invocation has its own label and saved values. For indices 1, 6, 7, 11,
     * 14, 17, 18 and the final branch, the invoke value goes into state; for 2 and 16 it goes into
     * captured; the remaining indices ignore it.
     */
    override fun j(completion: Continuation<*>, value: Any?): Continuation<*> {
        val completion = completion as Continuation<Any?>
        when (lambdaIndex) {
            // Body 0 takes no receiver, so value is ignored and both captures are carried over
            // unchanged.
            0 -> return SuspendLambdaHost(captured, argument, completion, 0)
            1 -> {
                // The invoke value, the scope that body 1 runs its block in, goes into state,
                // where body 1 reads it at label 0.
                val lambda = SuspendLambdaHost(captured as CompletableDeferred<Any?>, argument as Function2<Any?, Any?, Any?>, completion)
                lambda.state = value
                return lambda
            }
            2 -> {
                // Body 2 keeps the reference to the previous settings in state, and the new
                // settings passed to invoke become captured.
                val lambda = SuspendLambdaHost(state as Ref.ObjectRef<*>, argument as ReaderViewModel, completion)
                lambda.captured = value
                return lambda
            }
            // The five-argument constructor takes the values in the order state, captured,
            // argument, so this copies all three fields as they are.
            3 -> return SuspendLambdaHost(state, captured, argument, completion, 3)
            4 -> return SuspendLambdaHost(captured, argument, completion, 4)
            5 -> return SuspendLambdaHost(state, captured, argument, completion, 5)
            6 -> {
                val lambda = SuspendLambdaHost(captured, argument, completion, 6)
                lambda.state = value
                return lambda
            }
            7 -> {
                val lambda = SuspendLambdaHost(captured as Function2<Any?, Any?, Any?>, argument as p.j_2, completion)
                lambda.state = value
                return lambda
            }
            8 -> return SuspendLambdaHost(state, captured, argument, completion, 8)
            9 -> return SuspendLambdaHost(state, captured, argument, completion, 9)
            10 -> return SuspendLambdaHost(state, captured, argument, completion, 10)
            11 -> {
                val lambda = SuspendLambdaHost(captured, argument, completion, 11)
                lambda.state = value
                return lambda
            }
            12 -> return SuspendLambdaHost(state, captured, argument, completion, 12)
            13 -> return SuspendLambdaHost(captured, argument, completion, 13)
            14 -> {
                val lambda = SuspendLambdaHost(captured, argument, completion, 14)
                lambda.state = value
                return lambda
            }
            15 -> return SuspendLambdaHost(state, captured, argument, completion, 15)
            16 -> {
                // Body 16's store moves from argument back into argument through the two-argument
                // constructor, and the collector passed to invoke is placed in captured.
                val lambda = SuspendLambdaHost(argument as z_2, completion)
                lambda.captured = value
                return lambda
            }
            17 -> {
                val lambda = SuspendLambdaHost(captured as z_2, argument as Function2<Any?, Any?, Any?>, completion)
                lambda.state = value
                return lambda
            }
            18 -> {
                val lambda = SuspendLambdaHost(captured, argument, completion, 18)
                lambda.state = value
                return lambda
            }
            19 -> return SuspendLambdaHost(captured, argument, completion, 19)
            20 -> return SuspendLambdaHost(captured, argument, completion, 20)
            21 -> return SuspendLambdaHost(state, captured, argument, completion, 21)
            22 -> return SuspendLambdaHost(captured, argument, completion, 22)
            23 -> return SuspendLambdaHost(state, captured, argument, completion, 23)
            else -> {
                // Every index not handled above, in practice 24, is built as body 24 with the
                // invoke value in state; m sends such instances to its final branch.
                val lambda = SuspendLambdaHost(captured, argument, completion, 24)
                lambda.state = value
                return lambda
            }
        }
    }

    /**
     * Chooses the body by lambdaIndex. Each body checks label, runs until a call returns
     * COROUTINE_SUSPENDED (which it passes up) and is re-entered with that call's outcome in
     * result. Bodies 22 and 23 live in their own methods. An unknown label in any body throws
     * IllegalStateException with the resume-before-invoke message.
     */
    override fun m(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (lambdaIndex) {
            // Body 0 awaits a value from the source and writes it into the shared ObjectRef. The
            // ref is kept in state so it can be written after a resume.
            0 -> {
                val ref: Ref.ObjectRef<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        ref = captured as Ref.ObjectRef<Any?>
                        val source = argument as AwaitedValue
                        state = ref
                        label = 1
                        value = source.awaitWith(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ref = state as Ref.ObjectRef<Any?>
                        throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ref.element = value
                return Unit
            }
            // Body 1 runs the block in the scope and completes the deferred with its result. An
            // exception thrown by the block, or delivered on resume, is wrapped as a failure
            // value, so it completes the deferred exceptionally instead of leaving this body.
            1 -> {
                val deferred: CompletableDeferred<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = state as CoroutineScope
                        deferred = captured as CompletableDeferred<Any?>
                        val block = argument as ib.SuspendLambdaBase
                        value = try {
                            // state held the scope until now; it is overwritten with the deferred
                            // because only the deferred is needed after the block suspends.
                            state = deferred
                            label = 1
                            val invoked = (block as Function2<Any?, Any?, Any?>).invoke(scope, this)
                            if (invoked === suspended) {
                                return suspended
                            }
                            invoked
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                    }
                    1 -> {
                        deferred = state as CompletableDeferred<Any?>
                        value = try {
                            throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A wrapped failure completes the deferred exceptionally, and any other value,
                // null included, completes it normally.
                val failure = exceptionOf(value)
                if (failure == null) {
                    deferred.complete(value)
                } else {
                    deferred.completeExceptionally(failure)
                }
                return Unit
            }
            // Body 2 compares the new settings with the previous ones and collects the h() entries
            // of each changed group, b and c, into one map. If the map is non-empty it sends a
            // single setCSSProperties script aimed at all resources. For example, when only c
            // changed, the script holds just the entries of c.h(). With no change nothing is sent.
            2 -> {
                val previous = state as Ref.ObjectRef<Any?>
                val current: bg.ReadiumCss
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        current = captured as bg.ReadiumCss
                        val map = LinkedHashMap<Any?, Any?>()
                        val previousSettings = previous.element as bg.ReadiumCss
                        val columns = current.c
                        if (previousSettings.b != current.b) {
                            map.putAll(current.b.h())
                        }
                        if (previousSettings.c != columns) {
                            map.putAll(columns.h())
                        }
                        if (!map.isEmpty()) {
                            val commands = (argument as ReaderViewModel).events
                            // The map is turned into a JSON object literal inside the script, so
                            // the keys and values must be types that JSONObject accepts.
                            val script = "readium.setCSSProperties(" + JSONObject(map.toMap()) + ");"
                            val command = CommandEvent(ScriptRequest(script, AllResourcesTarget))
                            captured = current
                            label = 1
                            if (commands.j(this, command) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        current = captured as bg.ReadiumCss
                        throwOnFailure(result)
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The reference is updated whether or not a command was sent, so the next call
                // compares against these settings.
                previous.element = current
                return Unit
            }
            // Body 3 handles an activated link. It asks the view model for a locator for the link
            // and, when there is one, sends a navigation event through view.events, suspending at
            // label 1 if the send does.
            3 -> {
                val link = captured as yg.AbsoluteUrl
                val view = state as ReaderViewModel
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val locator = view.linkFor(link)
                        val listener: app.epub.EpubNavigatorHolder? = view.navigatorHolder
                        // A link that resolves to a locator navigates inside the publication.
                        // Otherwise it is handed to the reader on reader.viewScope, but only when a
                        // listener, its fragment and the reader all exist.
                        if (locator != null) {
                            val commands = view.events
                            label = 1
                            if (commands.j(this, ag.a0_2(locator)) === suspended) {
                                return suspended
                            }
                        } else if (listener != null) {
                            val fragment: ba.z_2? = listener.hostView
                            if (fragment != null) {
                                val reader: BaseReaderView? = ReaderPluginState.currentView()
                                if (reader != null) {
                                    Log.d("ReadiumReaderView", "::onExternalLinkActivated $link")
                                    // The external-link handler runs as a body 20 lambda launched
                                    // on the reader's viewScope. It is not awaited, so this body
                                    // returns Unit at once.
                                    CoroutineBuilders.launch(reader.viewScope, null, null, SuspendFunctionLambda(reader, link, null, 20), 3)
                                }
                            }
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Body 4 sets up an audio navigator in three steps. It loads the items on
            // Dispatchers.IO, records each Link's z value in host.A, creates the navigator through
            // the factory from the host's publication and preferences built from settings b and c,
            // and on success installs the navigator and its listeners.
            4 -> {
                val navigatorHost: ba.AudioNavigatorHost
                val initResult: Any?
                when (label) {
                    // Labels 0 and 1 share the code after the load, so a load that suspended
                    // continues with exactly the same steps as one that returned directly.
                    0, 1 -> {
                        val loaded: Any?
                        if (label == 0) {
                            throwOnFailure(result)
                            val host = captured as ba.AudioNavigatorHost
                            label = 1
                            loaded = CoroutineBuilders.withContext(Dispatchers.IO, SuspendStepLambda(host, 1), this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } else {
                            throwOnFailure(result)
                            loaded = result
                        }
                        val items = loaded as List<*>
                        val host = captured as ba.AudioNavigatorHost
                        val hrefs = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
                        for (item in items) {
                            hrefs.add((item as org.readium.r2.shared.publication.Link).z)
                        }
                        host.A = hrefs
                        navigatorHost = captured as ba.AudioNavigatorHost
                        val factory = argument as p3.AudioNavigatorFactory
                        val publication = navigatorHost.s as og.Locator
                        val settings: w9.i = navigatorHost.x
                        val preferences = qf.AudioPreferences(settings.b, settings.c)
                        // The host is saved in state before the factory call because label 2 reads
                        // it from there after a suspension.
                        state = navigatorHost
                        label = 2
                        initResult = factory.createNavigator(publication, preferences, items, this)
                        if (initResult === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        navigatorHost = state as ba.AudioNavigatorHost
                        throwOnFailure(result)
                        initResult = result
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val outcome = initResult as yg.Try
                // Only a yg.Success outcome installs the navigator and its listeners. A yg.Failure outcome
                // is logged and surfaces as a generic exception.
                if (outcome is yg.Success) {
                    navigatorHost.y = outcome.value as tf.AudioNavigator
                    val host = captured as ba.AudioNavigatorHost
                    val application: Application = ReaderPluginState.application()
                    val events = a0_2(application)
                    val eventFlow = ne.k_2(ba.c_2(3, null, 0), events.y as kotlinx.coroutines.flow.StateFlow<Any?>, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                    // This launch runs in the host's own scope, host.v, and is not added to the
                    // host.t job list, unlike the three listener jobs below.
                    me.FlowOperations.launchIn(me.OperatorFlow(eventFlow, ba.b_2(host, null, 0), 5), host.v as CoroutineScope)
                    host.z = events
                    val jobs = host.t as ArrayList<Any?>
                    val scope = host.v as CoroutineScope
                    val navigator = host.y
                    if (navigator == null) {
                        Log.e("AudioNavigator", ": setupNavigatorListeners - navigator is null")
                    } else {
                        // Three collections are launched in the host scope, and their jobs are
                        // added to host.t. The playback flow is passed with 100 milliseconds and
                        // the position flow with 250 milliseconds, each filtered by
                        // distinctUntilChangedBy with its own key. The current locator is passed
                        // with 100 milliseconds and filtered by distinctUntilChanged. A further
                        // async block on the navigator is started without waiting for it.
                        val playback = navigator.playback
                        val unit = DurationUnit.MILLISECONDS
                        val playbackFlow = me.FlowOperations.distinctUntilChangedBy(w9.k_2.i(playback, 100.toDuration(unit)), ag.f_2(2))
                        jobs.add(me.FlowOperations.launchIn(me.OperatorFlow(playbackFlow, ba.b_2(host, null, 1), 5), scope))
                        val positionFlow = me.FlowOperations.distinctUntilChangedBy(w9.k_2.i(playback, 250.toDuration(unit)), ag.f_2(3))
                        jobs.add(me.FlowOperations.launchIn(me.OperatorFlow(positionFlow, ba.b_2(host, null, 2), 5), scope))
                        val locatorFlow = me.FlowOperations.distinctUntilChanged(w9.k_2.i(navigator.currentLocator, 100.toDuration(unit)))
                        jobs.add(me.FlowOperations.launchIn(me.OperatorFlow(locatorFlow, ba.b_2(host, null, 3), 5), scope))
                        CoroutineBuilders.async(scope, SuspendStepLambda(navigator, 2), 3)
                    }
                    return Unit
                } else if (outcome is yg.Failure) {
                    // A failure result is logged with its error and then surfaces to the caller
                    // only as the fixed "Failed to initialize audio engine." message, so the
                    // error's detail is not carried in the thrown exception.
                    val error = outcome.error as tf.AudioNavigatorError
                    Log.e("AudioNavigator", ":initNavigator - $error")
                    if (error is tf.AudioNavigatorError) {
                        throw Exception("Failed to initialize audio engine.")
                    }
                    throw NoWhenBranchMatchedException()
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return null
            }
            // Body 5 applies a list of decorations to one group on the fragment's navigator. label
            // is set to 1 before the call so that a suspended apply resumes at label 1.
            5 -> {
                val unit = Unit
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // When the fragment held in state has no y value, the body ends with null
                        // instead of Unit, without logging.
                        val fragment = (state as ba.z_2).y ?: return null
                        val decorations = captured
                        val group = argument as String
                        label = 1
                        val navigator = fragment.readyNavigator()
                        val applied: Any?
                        if (navigator == null) {
                            Log.d("EpubReaderFragment", "::applyDecorations. Navigator not ready.")
                            // A navigator that is not ready counts as done: the body logs and
                            // returns Unit without retrying.
                            applied = unit
                        } else {
                            applied = navigator.applyDecorations(decorations as List<*>, group, this)
                        }
                        if (applied === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Body 6 starts one async child per Link in the given scope, all in the same
            // Semaphore, and awaits them all. At label 1 the resumed result of the awaitAll call
            // is returned as is.
            6 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = state as CoroutineScope
                        // All child coroutines share this one Semaphore(4) instance, so it bounds
                        // them together rather than each one separately.
                        val semaphore = Semaphore(4)
                        val items = captured as List<*>
                        val publication = argument as Publication
                        val deferreds = ArrayList<Deferred<*>>(CollectionSizes.sizeOrDefault(items, 10))
                        for (item in items) {
                            deferreds.add(CoroutineBuilders.async(scope, o0(item as org.readium.r2.shared.publication.Link, semaphore, publication, null, 1), 3))
                        }
                        // The scope is no longer needed once the children have started, so state
                        // is cleared before the await.
                        state = null
                        label = 1
                        // With no items the empty result emptyList<Any?>() is returned at once, without
                        // suspending.
                        if (deferreds.isEmpty()) {
                            return emptyList<Any?>()
                        }
                        // Await all deferred results at once; a deferred already complete is
                        // taken as it is.
                        return CoroutineBuilders.awaitAll(deferreds, this)
                    }
                    1 -> {
                        throwOnFailure(result)
                        return result
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Body 7 runs the block in the scope and hands its outcome to the completer. A value
            // goes to completer.a(value), and any other exception goes to completer.b(e).
            7 -> {
                val completer = argument as p.j_2
                if (label != 0 && label != 1) {
                    e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    throwOnFailure(result)
                }
                try {
                    val value: Any?
                    if (label == 0) {
                        val scope = state as CoroutineScope
                        val block = captured as ib.SuspendLambdaBase
                        label = 1
                        value = (block as Function2<Any?, Any?, Any?>).invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        throwOnFailure(result)
                        value = result
                    }
                    completer.a(value)
                } catch (e: CancellationException) {
                    // On cancellation, completer.d is set, and the three completer fields are
                    // cleared only when completer.b holds a future whose cancel(true) on s returns
                    // true.
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.s.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    completer.b(e)
                }
                return Unit
            }
            // Body 8 starts a worker. When spec.q is set and the device runs below API 31, a
            // preparation block first runs on a dispatcher made from executor.d. The body then
            // logs, calls worker.startWork() and, at label 2, suspends in k0_2.a until the
            // returned future completes; label 2 returns its resumed result.
            8 -> {
                val worker = captured as c5.ListenableWorker
                val wrapper = state as d5.i0_2
                val spec: k5.o_2 = wrapper.a
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val context: Context = wrapper.b
                        val foregroundUpdater = argument as l5.o_2
                        val executor: m5.a_2 = wrapper.d
                        label = 1
                        var prepared: Any? = Unit
                        // Below API 31 the preparation step is needed; on API 31 and above, or
                        // without spec.q, the body goes straight to startWork.
                        if (spec.q && Build.VERSION.SDK_INT < 31) {
                            val dispatcher: java.util.concurrent.Executor = executor.d
                            val dispatched = CoroutineBuilders.withContext(
                                CoroutineBuilders.from(dispatcher),
                                androidx.lifecycle.i(worker, spec, foregroundUpdater, context, null, 4),
                                this
                            )
                            // Only the suspension marker is kept; a preparation that finishes
                            // without suspending leaves prepared as Unit, and its result is not
                            // used.
                            if (dispatched === suspended) {
                                prepared = dispatched
                            }
                        }
                        if (prepared === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    2 -> {
                        throwOnFailure(result)
                        return result
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                c5.Logger.get().debug(k0_2.a, "Starting work for " + spec.c)
                val future: p.n_2 = worker.startWork()
                label = 2
                return k0_2.a(future, worker, this)
            }
            // Body 9 reads the first snapshot of the DataStore's data and returns the value stored
            // under the key. When there is no snapshot or the key is absent, the argument, used as
            // a default, is returned instead. For example, a missing key with a default of 0L
            // returns 0L.
            9 -> {
                val preferences: Any?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val data = (state as e8.b_2).c.data
                        label = 1
                        preferences = me.runWith(this) { data.first() }
                        if (preferences === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        throwOnFailure(result)
                        preferences = result
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val stored = preferences as Preferences?
                if (stored != null) {
                    val value = stored[captured as Preferences.Key<*>]
                    if (value != null) {
                        return value
                    }
                }
                return argument
            }
            // Body 10 writes the Long argument under the key through DataStore.edit with an ag.r_2
            // edit block and returns the edit's result, which at label 1 arrives through result.
            10 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val store: DataStore<Preferences> = (state as e8.b_2).c
                        val edit = ag.r_2(captured as Preferences.Key<*>, argument as Long?, null, 4)
                        label = 1
                        return me.runWith(this) { store.edit(edit) }
                    }
                    1 -> {
                        throwOnFailure(result)
                        return result
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Body 11 produces constraint states into a channel from network callbacks. Without a
            // NetworkRequest the channel is closed straight away. Otherwise a body 13 job is
            // launched in the channel, a callback is registered with ConnectivityManager, and the
            // body suspends in awaitClose until the channel closes, then runs the unregister
            // action.
            11 -> {
                val unit = Unit
                val tracker = argument as g5.e_2
                val connectivityManager: ConnectivityManager = tracker.a
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val channel = state as ProducerScope<Any?>
                        val request: NetworkRequest? = (captured as c5.e_2).a()
                        if (request == null) {
                            channel.close(null)
                        } else {
                            val timeoutJob: Job = CoroutineBuilders.launch(channel, null, null, CoroutineBodyLambda(tracker, channel, null, 13), 3)
                            val onConstraintState = w0_2(timeoutJob, channel, 2)
                            val unregister: Any?
                            if (Build.VERSION.SDK_INT >= 30) {
                                unregister = g5.h_2.a(connectivityManager, request, onConstraintState)
                            } else {
                                val callback = g5.d_2(onConstraintState)
                                val registered = Ref.BooleanRef()
                                try {
                                    c5.Logger.get().debug(g5.k_2.a, "NetworkRequestConstraintController register callback")
                                    connectivityManager.registerNetworkCallback(request, callback)
                                    // The flag is set only after a successful registration and is
                                    // passed to the unregister action below.
                                    registered.element = true
                                } catch (e: RuntimeException) {
                                    // Only exceptions whose class name ends in
                                    // TooManyRequestsException are absorbed; every other
                                    // RuntimeException leaves the body before the channel waits.
                                    if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                                        throw e
                                    }
                                    val logger = c5.Logger.get()
                                    val tag = g5.k_2.a
                                    // The failure is logged only when the logger's minimum level
                                    // is DEBUG or lower; in either case the callback still gets
                                    // the g5.b_2(7) state, so collectors see a value instead of
                                    // waiting.
                                    if (logger.minimumLevel <= Log.DEBUG) {
                                        Log.d(tag, "NetworkRequestConstraintController couldn't register callback", e)
                                    }
                                    onConstraintState.invoke(g5.b_2(7))
                                }
                                unregister = ag.e_2(registered, connectivityManager, callback, 1)
                            }
                            label = 1
                            if (me.runWith(this) { channel.awaitClose { TaskDispatcher(12, unregister).invoke() } } === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Body 12 keeps only the controllers whose b(workSpec) check is true and maps each of
            // them to a flow from workSpec.j. It combines those flows, drops repeated values, and
            // collects the result with a g5.j_2 listener built from the argument and the work spec
            // until collection ends.
            12 -> {
                val workSpec = captured as k5.o_2
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val constraints = state as g5.i
                        val matching = ArrayList<h5.d_2>()
                        for (controller in constraints.a) {
                            if ((controller as h5.d_2).b(workSpec)) {
                                matching.add(controller)
                            }
                        }
                        val flows = ArrayList<me.ColdFlow>(CollectionSizes.sizeOrDefault(matching, 10))
                        for (controller in matching) {
                            flows.add(controller.a(workSpec.j))
                        }
                        val flowArray = flows.toList().toTypedArray()
                        val combined = me.FlowOperations.distinctUntilChanged(CombinedFlow(1, flowArray))
                        val listener = g5.j_2(argument as g5.g_2, workSpec, 0)
                        label = 1
                        if (combined.collectWith(listener, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Body 13 loads the current locator's resource into the fragment's web view, using the
            // reading progression from the navigator's layout state. Afterwards it calls s0 on the
            // listener's r field when the web view has a listener. A missing web view or EPUB
            // fragment throws IllegalArgumentException before anything loads.
            13 -> {
                val fragment = captured as ig.n_2
                val webView: R2BasicWebView
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val view: R2WebView? = fragment.r2WebView
                        if (view == null) {
                            e4.FailureThrower.throwIllegalArgument("Required value was null.")
                            return null
                        }
                        val navigator = fragment.findEpubFragment()
                        if (navigator == null) {
                            e4.FailureThrower.throwIllegalArgument("Required value was null.")
                            return null
                        }
                        val settings: org.readium.r2.navigator.preferences.ReadingProgression = (navigator.viewModel.layoutState.value as yf.Overflow).a
                        val publication = argument as og.Locator
                        // The web view is kept in state because the listener is read from it after
                        // the load resumes.
                        state = view
                        label = 1
                        if (ig.n_2.loadResourceForNavigator(fragment, view, settings, publication, this) === suspended) {
                            return suspended
                        }
                        webView = view
                    }
                    1 -> {
                        webView = state as R2WebView
                        throwOnFailure(result)
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val listener: navigation.ReaderNavigatorCallback? = webView.listener
                if (listener != null) {
                    ((listener as a6.a_2).r as ag.v_2).s0()
                }
                return Unit
            }
            // Body 14 sends one element to the channel and reports the outcome as a ChannelResult:
            // success with Unit, or closed with the cause. The catch covers every Throwable, so a
            // CancellationException thrown during the send is also returned as a closed result
            // instead of propagating.
            14 -> {
                var value: Any? = Unit
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val channel = captured as SendChannel<Any?>
                        val element = argument as yg.SuspendingCloseable
                        try {
                            state = null
                            label = 1
                            if (me.runWith(this) { channel.send(element) } === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            value = createFailure(e)
                        }
                    }
                    1 -> {
                        try {
                            throwOnFailure(result)
                        } catch (e: Throwable) {
                            value = createFailure(e)
                        }
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (value is Result.Failure) {
                    return ChannelResult.closed<Any?>(exceptionOf(value))
                }
                return ChannelResult.success(value)
            }
            // Body 15 collects the flow held in state into the MutableStateFlow held in captured
            // and returns Unit when the collection ends.
            15 -> {
                val flow = state as me.ColdFlow
                val collector = captured as MutableStateFlow<Any?>
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        label = 1
                        if (flow.collectWith(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    2 -> {
                        throwOnFailure(result)
                        label = 3
                        if (flow.collectWith(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    3, 4 -> throwOnFailure(result)
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Body 16 reads the store's current state in the context of the scope held in store.t.
            // A n0.d_2 state has its value b emitted to the collector first, at label 2. Then the
            // body emits everything from a flow built on the store's update flow and the current
            // state, at label 3. An s0 state throws IllegalStateException, an l0_2 state rethrows
            // its b, and a j0_2 state ends the body.
            16 -> {
                val unit = Unit
                val store = argument as z_2
                val current: r0_2
                val collector: me.Collector
                when (label) {
                    0, 1 -> {
                        val read: Any?
                        if (label == 0) {
                            throwOnFailure(result)
                            collector = captured as me.Collector
                            captured = collector
                            label = 1
                            read = CoroutineBuilders.withContext((store.t as CoroutineScope).coroutineContext, n0.l_2(store, null, 2), this)
                            if (read === suspended) {
                                return suspended
                            }
                        } else {
                            collector = captured as me.Collector
                            throwOnFailure(result)
                            read = result
                        }
                        current = read as r0_2
                        // Any state of another type skips the first emit and goes on to build the
                        // data flow with the collector and state as they are.
                        if (current is n0.d_2) {
                            captured = collector
                            state = current
                            label = 2
                            if (collector.i(current.b, this) === suspended) {
                                return suspended
                            }
                        } else {
                            if (current is s0) {
                                e4.FailureThrower.throwIllegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            if (current is l0_2) {
                                throw current.b
                            }
                            if (current is j0_2) {
                                return unit
                            }
                        }
                    }
                    2 -> {
                        current = state as n0.d_2
                        collector = captured as me.Collector
                        throwOnFailure(result)
                    }
                    3 -> {
                        throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val updates = store.y.r as MutableStateFlow<Any?>
                val withUpdates = me.OperatorFlow(n0.l_2(store, null, 0), updates, 1)
                val withStart = me.OperatorFlow(withUpdates, n0.m(2, null, 0), 4)
                val fromCurrent = me.OperatorFlow(withStart, SuspendFunctionLambda(current, null, 11), 3)
                val data = me.OperatorFlow(CombinedFlow(3, fromCurrent), n0.n_2(store, null), 0)
                // Both fields are cleared before the long emitAll so that the suspended body no
                // longer holds the collector or the state read earlier.
                captured = null
                state = null
                label = 3
                if (me.FlowOperations.emitAll(collector, data, this) === suspended) {
                    return suspended
                }
                return unit
            }
            // Body 17 sends one update request to the store's actor and waits for its answer. The
            // message bundles the transform, a fresh deferred, the last state and the caller's
            // context. The result of awaiting the deferred is returned, directly or through label
            // 1.
            17 -> {
                val store = captured as z_2
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = state as CoroutineScope
                        val ack: CompletableDeferred<Any?> = CoroutineBuilders.CompletableDeferred()
                        val lastState: r0_2 = store.y.e()
                        val transform = argument as Function2<Any?, Any?, Any?>
                        val context: CoroutineContext = scope.coroutineContext
                        val message = n0.k0_2(transform, ack, lastState, context)
                        val actor: SyncHolder = store.C
                        val offered = (actor.t as SendChannel<Any?>).trySend(message)
                        // A closed channel rethrows its close cause, or a
                        // ClosedSendChannelException when it closed normally, so the caller never
                        // waits on a deferred that no one will complete.
                        if (offered.isClosed) {
                            val cause = offered.exceptionOrNull()
                            throw cause ?: ClosedSendChannelException("Channel was closed normally")
                        }
                        if (!offered.isFailure) {
                            // The counter gates the consumer. Only the send that moves the counter
                            // from 0 to 1 launches a new body 22 consumer on actor.r. For example,
                            // at a count of 0 the consumer starts and the count becomes 1, and a
                            // second send while it is 1 only raises the count to 2.
                            if (((actor.u as a6.a_2).r as AtomicInteger).getAndIncrement() == 0) {
                                CoroutineBuilders.launch(actor.r as CoroutineScope, null, null, CoroutineBodyLambda(actor, null, 22), 3)
                            }
                            label = 1
                            return me.runWith(this) { ack.await() }
                        }
                        // A send that failed without the channel being closed ends in
                        // IllegalStateException "Check failed.".
                        e4.FailureThrower.throwIllegalState("Check failed.")
                        return null
                    }
                    1 -> {
                        throwOnFailure(result)
                        return result
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Body 18 opens a receive channel from the argument in the given scope and forwards
            // every element to the collector through emitAllFromChannel with true as the third
            // argument, then returns Unit.
            18 -> {
                val unit = Unit
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = state as CoroutineScope
                        val collector = captured as me.Collector
                        val channel: ReceiveChannel<Any?> = (argument as ne.d_2).h(scope)
                        state = null
                        label = 1
                        if (me.FlowOperations.emitAllFromChannel(collector, channel, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Body 19 reads one zip entry fully into a byte array on Dispatchers.IO. The stream is
            // kept in state across the read. On success it is passed to io.sentry.config.a_2.o
            // with null; on failure it is passed with the exception, which is then rethrown.
            19 -> {
                val stream: InputStream
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val zip = (captured as dh.ZipContainer).zipFile as ZipFile
                        stream = zip.getInputStream((argument as ph.f_2).u)
                    }
                    1 -> stream = state as InputStream
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val bytes: ByteArray
                try {
                    val read: Any?
                    if (label == 0) {
                        state = stream
                        label = 1
                        read = CoroutineBuilders.withContext(Dispatchers.IO, ArchiveIoBlock(stream, null, 10), this)
                        if (read === suspended) {
                            return suspended
                        }
                    } else {
                        throwOnFailure(result)
                        read = result
                    }
                    bytes = read as ByteArray
                } catch (e: Throwable) {
                    io.sentry.config.a_2.o(stream, e)
                    throw e
                }
                io.sentry.config.a_2.o(stream, null)
                return bytes
            }
            // Body 20 returns the JSON of the task with the given id, or null. While it holds the
            // queue mutex, it looks first in the holding queue; if no task with that id is there,
            // it reads the stored task map under the read lock. The mutex is taken only when both
            // the queue and its mutex exist.
            20 -> {
                val taskId: String
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        taskId = (captured as MethodCall).arguments as String
                        Log.v("BackgroundDownloader", "Returning task for taskId " + taskId)
                        val downloader: HoldingQueue? = t5.DownloaderPlugin.holdingQueue
                        if (downloader != null) {
                            val mutex: Mutex? = downloader.lock
                            if (mutex != null) {
                                // The id is kept in state because the lock call may suspend, and
                                // label 1 needs the id afterwards.
                                state = taskId
                                label = 1
                                if (me.runWith(this) { mutex.lock(null) } === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                    1 -> {
                        taskId = state as String
                        throwOnFailure(result)
                    }
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var task: Any? = null
                val downloader: HoldingQueue? = t5.DownloaderPlugin.holdingQueue
                if (downloader != null) {
                    val queue: PriorityBlockingQueue<*> = downloader.tasks
                    val matching = ArrayList<QueuedTask>()
                    for (item in queue) {
                        if ((item as QueuedTask).task.taskId == taskId) {
                            matching.add(item)
                        }
                    }
                    val tasks = ArrayList<TaskRecord>(CollectionSizes.sizeOrDefault(matching, 10))
                    for (item in matching) {
                        tasks.add(item.task)
                    }
                    // Several queued entries can share an id; only the first match found while
                    // iterating the queue is used.
                    task = if (!tasks.isEmpty()) first(tasks) as TaskRecord else null
                }
                if (task == null) {
                    val lock: ReentrantReadWriteLock = t5.DownloaderPlugin.taskMapLock
                    val plugin = argument as t5.DownloaderPlugin
                    // The read lock covers only the stored-map lookup, and the finally block
                    // releases it even when the lookup throws.
                    val readLock = lock.readLock()
                    readLock.lock()
                    try {
                        val context: Context = plugin.context
                        val preferences: SharedPreferences = a.a_2.q(context)
                        task = f1.i.V(preferences).get(taskId)
                    } finally {
                        readLock.unlock()
                    }
                }
                // The holding queue is read again here, and its mutex is unlocked only if the
                // queue and mutex exist at this point.
                val downloaderAfter: HoldingQueue? = t5.DownloaderPlugin.holdingQueue
                if (downloaderAfter != null) {
                    val mutex: Mutex? = downloaderAfter.lock
                    if (mutex != null) {
                        mutex.unlock(null)
                    }
                }
                val found = task as TaskRecord?
                if (found != null) {
                    return TaskJson.shared.encode(TaskRecord.serializer(), found)
                }
                return null
            }
            // Body 21 cancels the tasks listed in a notification by id, through
            // DownloaderPlugin.canceller with the context from state. It then finishes the
            // broadcast's PendingResult.
            21 -> {
                val pendingResult = argument as BroadcastReceiver.PendingResult
                if (label != 0 && label != 1) {
                    e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    throwOnFailure(result)
                }
                try {
                    val done: Any?
                    if (label == 0) {
                        val canceller: t5.TaskCanceller = t5.DownloaderPlugin.canceller
                        val context = state as Context
                        val tasks = (captured as NotificationTasks).tasks
                        val taskIds = ArrayList<Any?>(CollectionSizes.sizeOrDefault(tasks, 10))
                        for (task in tasks) {
                            taskIds.add((task as TaskRecord).taskId)
                        }
                        label = 1
                        done = canceller.cancelWith(context, taskIds, this)
                        if (done === suspended) {
                            return suspended
                        }
                    } else {
                        throwOnFailure(result)
                        done = result
                    }
                    // The cast checks only that cancelWith produced a Boolean; the value itself
                    // does not change what happens next.
                    done as Boolean
                } catch (e: Throwable) {
                    // The broadcast is finished before the exception is rethrown, so the
                    // receiver's pending result is released on failure as well as on success.
                    pendingResult.finish()
                    throw e
                }
                pendingResult.finish()
                return Unit
            }
            22 -> return runChunkDownload(result)
            23 -> return runShare(result)
            else -> {
                val tracker = captured as w4.b_2
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val channel = state as ProducerScope<Any?>
                        val consumer = ea.r_2(1, channel)
                        (tracker.s as x4.a_2).b(argument as Activity, g2.b_2(2), consumer)
                        val unregister = ig.m(tracker, consumer, 3)
                        label = 1
                        if (me.runWith(this) { channel.awaitClose { (unregister as () -> Any?).invoke() } } === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }

    /**
     * General constructor mapping first to state, second to captured and third to argument. j uses
     * it for indices 3, 5, 8, 9, 10, 12, 15, 21 and 23.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, lambdaIndex: Int) : super(2, completion) {
        this.lambdaIndex = lambdaIndex
        state = first
        captured = second
        argument = third
    }

    /**
     * Builds a body 1 instance: the deferred goes into captured and the block into argument, while
     * j puts the scope into state.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        lambdaIndex = 1
        captured = deferred
        argument = block
    }

    /**
     * Builds a body 7 instance: the block goes into captured and the completer into argument,
     * while j puts the scope into state.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completer: p.j_2, completion: Continuation<Any?>?) : super(2, completion) {
        lambdaIndex = 7
        captured = block
        argument = completer
    }

    /**
     * Builds a body 2 instance with the previous-settings reference in state; captured stays null
     * until j stores the new settings there.
     */
    constructor(previous: Ref.ObjectRef<*>, view: ReaderViewModel, completion: Continuation<Any?>?) : super(2, completion) {
        lambdaIndex = 2
        state = previous
        argument = view
    }

    /**
     * Builds a body 16 instance holding only the store; j later places the collector in captured.
     */
    constructor(store: z_2, completion: Continuation<Any?>?) : super(2, completion) {
        lambdaIndex = 16
        argument = store
    }

    /**
     * General two-capture constructor: first goes to captured and second to argument. state stays
     * null unless j puts the invoke value there.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, lambdaIndex: Int) : super(2, completion) {
        this.lambdaIndex = lambdaIndex
        captured = first
        argument = second
    }
}
