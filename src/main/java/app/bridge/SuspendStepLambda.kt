/*
 * Runs one of several small suspend jobs on a coroutine scope: case `caseIndex` picks the job, and
 * `captured` is cast to the type that job needs. The jobs await or collect flows, read resources,
 * run archive blocks on `Dispatchers.IO`, update download chunk progress, open publications from a
 * URL and set up a text-to-speech engine. `finishLength`, `convertBytes`, `handlePublication` and
 * `handleAsset` turn `yg.Try` results into the value each job returns. Both fields are fixed at
 * construction, so each instance always runs the same job.
 */
package app.bridge

import app.reader.ArchiveIoBlock
import android.speech.tts.TextToSpeech
import android.util.Log
import app.reader2.ByteSourceMediaDataSource
import io.flutter.plugin.common.MethodCall
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import og.Publication
import app.car.session.ReaderLog
import app.download.TransferState
import app.download.DeferredJobs
import app.download.DownloadJob
import app.media2.ReaderPluginState
import app.media2.PublicationOpenError
import app.media2.PublicationErrorCode
import wf.f0
import y3.d0_2

/**
 * A group of suspend blocks run on a [CoroutineScope]; [caseIndex] selects the block and
 * [captured] holds the value it works on.
 */
class SuspendStepLambda(
    private val captured: Any?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Selects case 20, which never reads `captured`, so a null value is harmless there.
     */
    constructor() : this(null, 20)

    /**
     * Used by case 4: a success yields the bare value, and a failure is logged and becomes null,
     * so the caller never sees the error itself; the error must be a `dh.r_2` or the cast throws.
     */
    private fun finishLength(y: Any?): Any? {
        val r = y as yg.Try
        return when (r) {
            is yg.Success -> r.value
            is yg.Failure -> {
                ReaderLog.logError("Resource length failed: ", r.error as dh.r_2)
                null
            }
        }
    }

    /**
     * Used by case 11: success bytes are decoded as UTF-8 text, and a failure is rewrapped with
     * the same error object.
     */
    private fun convertBytes(y: Any?): Any? {
        val r = y as yg.Try
        return when (r) {
            is yg.Success -> yg.Success((r.value as ByteArray).toString(Charsets.UTF_8))
            is yg.Failure -> yg.Failure(r.error)
        }
    }

    /**
     * The last stage of case 24: a success is logged with the publication title and returned
     * unchanged, and a failure is logged and mapped to a `PublicationError`, with `th.b_2`
     * becoming an unsupported-format error and `th.a_2` an open error with code 0.
     */
    private fun handlePublication(result: Any?, url: yg.AbsoluteUrl): Any? {
        val y = result as yg.Try
        return when (y) {
            is yg.Success -> {
                val b = y.value as Publication
                Log.d("ReadiumReader", "Opened publication = ${b.r.metadata.title} from url:$url")
                yg.Success(b)
            }
            is yg.Failure -> {
                val b = y.error as th.c_2
                Log.e("ReadiumReader", "Error loading asset to Publication object: $b from url:$url")
                val m: app.media2.PublicationError = when (b) {
                    is th.b_2 -> w9.UnsupportedFormatError(b.b)
                    is th.a_2 -> PublicationOpenError(b, 0)
                }
                yg.Failure(m)
            }
        }
    }

    /**
     * A retrieved asset is opened through `ReaderPluginState.openPublication`, and that result
     * goes to `handlePublication` with the same url, so both stages log against it; asset failures
     * are mapped here and never reach `handlePublication`.
     */
    private suspend fun handleAsset(result: Any?, url: yg.AbsoluteUrl): Any? {
        val y = result as yg.Try
        return when (y) {
            is yg.Success -> {
                val b = y.value as ah.a_2
                handlePublication(ReaderPluginState.openPublication(b), url)
            }
            is yg.Failure -> {
                val b = y.error as ah.h_2
                Log.e("ReadiumReader", "Error retrieving asset: $b from url:$url")
                val m: app.media2.PublicationError = when (b) {
                    is ah.f_2 -> w9.UnsupportedFormatError(b.c)
                    is ah.e_2 -> PublicationOpenError(b, 0)
                    is ah.g_2 -> PublicationOpenError(
                        PublicationErrorCode.unsupportedScheme,
                        b.a,
                        b.a(),
                    )
                }
                yg.Failure(m)
            }
        }
    }

    /**
     * A `captured` value whose type does not match the selected case throws `ClassCastException`.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any index not listed here falls into the last branch, which casts the captured value to
        // yg.SuspendingCloseable.
        return when (caseIndex) {
            // Returns the awaited result, or rethrows the `Deferred`'s failure.
            0 -> {
                (captured as Deferred<*>).await()
            }
            // The reading order comes from the publication that the host holds, and a nested
            // `SuspendLambdaHost` runs with case 6 on this scope's continuation; `coroutineScope`
            // makes this case finish only after any children it starts.
            1 -> {
                val publication = (captured as ba.AudioNavigatorHost).r as Publication
                val items = publication.r.readingOrder
                coroutineScope {
                    val scope = this
                    suspendCoroutineUninterceptedOrReturn<Any?> { SuspendLambdaHost(items, publication, null, 6).invoke(scope, it) }
                }
            }
            // Collecting a `StateFlow` does not complete normally, so this case stays suspended
            // until its coroutine is cancelled.
            2 -> {
                (captured as tf.AudioNavigator).engine.settings.asStateFlow().collect(ba.g_2.r)
            }
            3 -> {
                // The `return null` leaves `invoke` itself, not just the `run` block.
                val navigator = (captured as app.epub.EpubNavigatorHolder).readyNavigator() ?: run {
                    Log.d("EpubReaderFragment", "::firstVisibleElementLocator. Navigator not ready.")
                    return null
                }
                navigator.firstVisibleElementLocator()
            }
            4 -> {
                // The result of `e()` is a `yg.Try` that `finishLength` reduces to a value or
                // null.
                val y = ((captured as ByteSourceMediaDataSource).data as lh.Resource).e()
                finishLength(y)
            }
            5 -> {
                (captured as ch.f_2).e()
            }
            6 -> {
                (captured as dh.y_2).r.e()
            }
            // `firstOrNull` gives null if the flow ends without emitting, and that null becomes an
            // empty map.
            7 -> {
                (captured as e8.b_2).c.data.firstOrNull()?.asMap() ?: emptyMap<Any?, Any?>()
            }
            8 -> {
                // Case 8, like cases 13, 16 and 17, runs its block on the IO dispatcher, drops the
                // block's result and returns `Unit`.
                val c = eh.c_2(captured as eh.d_2, null, 0)
                withContext(Dispatchers.IO, c)
                Unit
            }
            9 -> {
                ug.m.a((captured as gg.ImageNavigatorFragment).o0)
            }
            10 -> {
                (captured as lh.DelegatingResource).e()
            }
            11 -> {
                // The bytes read here reach the caller as text through `convertBytes`.
                val y = (captured as lh.StringResource).j(null)
                convertBytes(y)
            }
            12 -> {
                (captured as Flow<*>).collect()
                Unit
            }
            13 -> {
                val c = ArchiveIoBlock(captured as ph.f_2, null, 11)
                withContext(Dispatchers.IO, c)
                Unit
            }
            14 -> {
                val b = captured as dh.ZipContainer
                // An `Exception` from the archive block does not propagate; `xh.z_2.t()` runs
                // instead, and the case still returns `Unit`.
                try {
                    val c = ArchiveIoBlock(b, null, 12)
                    withContext(Dispatchers.IO, c)
                } catch (e: Exception) {
                    xh.z_2.t()
                }
                Unit
            }
            15 -> {
                (captured as ph.g_2).r.e()
            }
            16 -> {
                val c = ArchiveIoBlock(captured as ph.f_2, null, 14)
                withContext(Dispatchers.IO, c)
                Unit
            }
            17 -> {
                val c = ArchiveIoBlock(captured as ph.o_2, null, 15)
                withContext(Dispatchers.IO, c)
                Unit
            }
            18 -> {
                (captured as lh.j_2).s.e()
            }
            19 -> {
                val c = captured as MethodCall
                // The call arguments must be a list of the parent task's id, the chunk task's id
                // and the progress, in that order, or the casts throw.
                val list = c.arguments as List<*>
                val parentTaskId = list[0] as String
                val chunkTaskId = list[1] as String
                val progress = list[2] as Double
                // An unknown parent task id makes this update a no-op that returns null.
                val job = t5.DownloaderPlugin.runningTasks[parentTaskId] as DownloadJob?
                if (job != null) {
                    // If several chunks share the id, only the first one is updated.
                    val chunk = job.chunks.firstOrNull { it.record.taskId == chunkTaskId }
                    // Progress is accepted only strictly between 0.0 and 1.0, so an update of
                    // exactly 0.0 or 1.0 leaves the chunk and the overall value unchanged.
                    if (chunk != null && progress > 0.0 && progress < 1.0) {
                        // The new value replaces the chunk's old progress rather than adding to
                        // it.
                        chunk.progress = progress
                        // Overall progress is the average over all chunks.
                        var sum = 0.0
                        for (item in job.chunks) {
                            sum += item.progress
                        }
                        // Chunks at 0.2, 0.5 and 0.8 give (0.2 + 0.5 + 0.8) / 3 = 0.5. The list is
                        // never empty here because a matching chunk was just found in it.
                        val overall = sum / job.chunks.size
                        // job.shouldNotify decides from the new value and the current time whether
                        // to publish, so not every chunk update reaches job.notifyProgress.
                        if (job.shouldNotify(overall, System.currentTimeMillis())) {
                            // The update sent out carries the averaged progress together with the
                            // job's file length and its current record.
                            job.notifyProgress(overall, job.fileLength, job.env.record())
                        }
                    }
                }
                null
            }
            20 -> {
                // DeferredJobs.runOldest() runs once per element of DeferredJobs.pending, and the element itself is unused.
                for (ignored in DeferredJobs.pending) {
                    DeferredJobs.runOldest()
                }
                Unit
            }
            21 -> {
                // The job leaves the running tasks before its result is set to failed, so anything
                // awaiting `resultSource` finds it already removed.
                val job = captured as DownloadJob
                job.leaveRunningTasks()
                job.resultSource.complete(TransferState.failed)
            }
            22 -> {
                // A success passes its value through, and a failure becomes an `IOException` whose
                // cause wraps the original error, so the consumer sees a standard IO failure.
                val y = ((captured as ByteSourceMediaDataSource).data as lh.Resource).e() as yg.Try
                val y2: yg.Try = when (y) {
                    is yg.Success -> yg.Success(y.value)
                    is yg.Failure -> yg.Failure(
                        IOException(
                            "Resource error",
                            yg.ErrorException(y.error as dh.r_2),
                        )
                    )
                }
                a.a_2.r(y2)
            }
            23 -> {
                val n = captured as ug.n_2
                // A lookup that finds no resource ends the case with null.
                val resource = n.s.F(n.r) as lh.Resource? ?: return null
                val y = resource.j(null) as yg.Try
                val y2: yg.Try = when (y) {
                    is yg.Success -> {
                        val b = y.value as ByteArray
                        android.support.v4.media.session.SharedHelpers.tryDecode(b, ai.a_2(7, b), ag.f_2(13)) as yg.Try
                    }
                    is yg.Failure -> yg.Failure(y.error)
                }
                // The decoded value, or null when either reading the bytes or decoding them
                // failed.
                y2.getOrNull()
            }
            24 -> {
                // Any `Throwable` from retrieving or opening becomes a `Failure` carrying
                // `PublicationOpenError` with code 3, so this case returns its errors rather than
                // throwing them.
                val url = captured as yg.AbsoluteUrl
                try {
                    val asset = ReaderPluginState.requireAssetRetriever().retrieve(url, fh.i())
                    handleAsset(asset, url)
                } catch (t: Throwable) {
                    yg.Failure(PublicationOpenError(yg.ThrowableError(t), 3))
                }
            }
            25 -> {
                // The state in `z.y` must be a `wf.s_2` in both branches; its queued items in `v`
                // are read before `z.y` is replaced.
                val z = captured as wf.z_2
                val tts = wf.z_2.B.a(z.r) as TextToSpeech?
                val state = z.y
                if (tts != null) {
                    val r = state as wf.s_2
                    val listener = z.x
                    // A null listener clears any listener that was set on the engine before.
                    if (listener == null) {
                        tts.setOnUtteranceProgressListener(null)
                    } else {
                        tts.setOnUtteranceProgressListener(wf.t_2(listener))
                    }
                    // Rate and pitch come from the current settings value and are narrowed to
                    // `Float` for the engine.
                    val f0 = (z.w.value as f0)
                    tts.setSpeechRate(f0.d.toFloat())
                    tts.setPitch(f0.c.toFloat())
                    z.y = wf.q_2(tts)
                    // When `z.z` is set, the new engine is shut down at once and the queued items
                    // are not replayed; otherwise each one is passed to `z.d` with the engine.
                    if (z.z) {
                        tts.shutdown()
                    } else {
                        for (pr in r.v as ArrayList<wf.p_2>) {
                            z.d(tts, pr)
                        }
                    }
                } else {
                    // Without an engine, the state becomes `wf.r_2(25)`, and each queued item is
                    // reported to the listener, if there is one, with `wf.l_2.b`.
                    val r = state as wf.s_2
                    z.y = wf.r_2(25)
                    for (p in r.v as ArrayList<wf.p_2>) {
                        z.x?.v(p.a, wf.l_2.b)
                    }
                }
                Unit
            }
            26 -> {
                (captured as y3.f_2).a()
                Unit
            }
            27 -> {
                (captured as d0_2).f()
                Unit
            }
            else -> {
                (captured as yg.SuspendingCloseable).a()
                Unit
            }
        }
    }
}
