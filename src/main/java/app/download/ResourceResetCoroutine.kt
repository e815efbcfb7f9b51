/*
 * Runs one of six cleanup jobs as a suspending state machine, chosen by caseIndex: a 15-second
 * Wi-Fi lock watchdog, three single calls into ReaderRegistry (syncState, releaseAudio,
 * resetSession), a staged teardown of every open reader, and a locator query on the EPUB
 * navigator. invoke and create always produce a fresh instance with the same job index and start
 * it at label 0 with the unit value. Each branch stores a label before any call that may return
 * COROUTINE_SUSPENDED, so the next invokeSuspend continues after that call. The private extensions
 * at the end give ReaderRegistry's fields the names the teardown uses and wrap their release calls
 * so they accept a continuation.
 */
package app.download

import android.util.Log
import continuation.CoroutineContinuation
import coroutine.CoroutineBase
import failures.FailureReporter
import locator.LocatorSource
import media.MediaSnapshot
import app.media2.ReaderRegistry
import app.media2.NavigatorUtils
import navigation.NavigatorCall
import app.reader2.AudioSession
import app.reader2.EpubNavigator
import app.reader2.ImageNavigatorModel
import app.reader2.ReaderSession
import app.reader2.TtsNavigator
import kotlin.coroutines.Continuation
import me.runWith
import results.ResultUtils
import results.UnitValue
import scope.CoroutineLauncher
import scope.TransferScope
import suspension.CoroutineState

/**
 * caseIndex selects the job; arity goes to CoroutineBase, and every copy made by create passes 2.
 */
class ResourceResetCoroutine(arity: Int, completion: CoroutineContinuation?, @JvmField val caseIndex: Int) : CoroutineBase(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 on a fresh run; 1 after the single suspending call in every job except 3; in job 3 it
     * holds 1 to 6, naming the last component whose release was started.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TransferScope?
        val completion = p2 as CoroutineContinuation?
        return when (this.caseIndex) {
            // All branches behave alike; the job is decided only by the caseIndex that create
            // carries into the new instance.
            0 -> (create(completion, scope) as ResourceResetCoroutine).invokeSuspend(UnitValue.INSTANCE)
            1 -> (create(completion, scope) as ResourceResetCoroutine).invokeSuspend(UnitValue.INSTANCE)
            2 -> (create(completion, scope) as ResourceResetCoroutine).invokeSuspend(UnitValue.INSTANCE)
            3 -> (create(completion, scope) as ResourceResetCoroutine).invokeSuspend(UnitValue.INSTANCE)
            4 -> (create(completion, scope) as ResourceResetCoroutine).invokeSuspend(UnitValue.INSTANCE)
            else -> (create(completion, scope) as ResourceResetCoroutine).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    /**
     * Indexes 0 to 4 keep their value; any other index, for example 7, becomes 5 and runs through
     * the else branch of invokeSuspend, the locator query.
     */
    override fun create(completion: CoroutineContinuation?, `param`: Any?): CoroutineContinuation = when (this.caseIndex) {
        0 -> ResourceResetCoroutine(2, completion, 0)
        1 -> ResourceResetCoroutine(2, completion, 1)
        2 -> ResourceResetCoroutine(2, completion, 2)
        3 -> ResourceResetCoroutine(2, completion, 3)
        4 -> ResourceResetCoroutine(2, completion, 4)
        else -> ResourceResetCoroutine(2, completion, 5)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Both are compared by identity: when a callee returns the suspended marker, this
        // coroutine must return it at once and wait to be resumed.
        val unit: Any = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (this.caseIndex) {
            0 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // Watchdog period of 15000 ms; if the delay suspends, the resume arrives
                        // with label 1 and falls through to the lock check below.
                        if (CoroutineLauncher.delay(15000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        FailureReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Acts only if the lock is still held after the wait; if it was released during
                // the delay, neither the queue nor the lock is touched.
                val lock = WifiLockHolder.lock
                if (lock.isLocked) {
                    Log.w("BackgroundDownloader", "WiFi re-enqueue watchdog timeout; unlocking requireWiFiLock")
                    // The queue is emptied before the unlock, so the next holder of the lock finds
                    // it already empty.
                    PreferencesLock.wifiQueue.clear()
                    try {
                        lock.unlock(null)
                    } catch (e: IllegalStateException) {
                        // Already unlocked elsewhere.
                    }
                }
                return unit
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // Whatever syncState produces is dropped; the job returns unit whether or
                        // not the call suspended.
                        if (ReaderRegistry.syncState(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        FailureReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            2 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        if (ReaderRegistry.releaseAudio(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        FailureReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            3 -> {
                // Captured before any step changes label, so each guard below compares against
                // where this call started, not where it will next suspend.
                val resumedAt = this.label
                when (resumedAt) {
                    in 0..6 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        FailureReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each component is released in turn; a resumed call continues after the step it suspended in.
                if (resumedAt < 1) {
                    // A label is stored only when the component exists, so an absent component
                    // never becomes a resume point.
                    val tts = ReaderRegistry.tts
                    if (tts != null) {
                        this.label = 1
                        if (tts.stop(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Example: no tts, and the audio release suspends with label 2; on resume
                // resumedAt is 2, so the tts and audio blocks are skipped and the block below
                // clears audio and then releases mediaSession.
                if (resumedAt < 2) {
                    // Each field is cleared at the start of the following block, only after its
                    // release has returned or resumed, so a component whose release is suspended
                    // stays registered until then.
                    ReaderRegistry.tts = null
                    val audio = ReaderRegistry.audio
                    if (audio != null) {
                        this.label = 2
                        if (AudioSession.release(audio, this) === suspended) {
                            return suspended
                        }
                    }
                }
                if (resumedAt < 3) {
                    ReaderRegistry.audio = null
                    val mediaSession = ReaderRegistry.mediaSession
                    if (mediaSession != null) {
                        this.label = 3
                        if (AudioSession.release(mediaSession, this) === suspended) {
                            return suspended
                        }
                    }
                }
                if (resumedAt < 4) {
                    ReaderRegistry.mediaSession = null
                    val reader = ReaderRegistry.reader
                    if (reader != null) {
                        this.label = 4
                        if (reader.shutdown(this) === suspended) {
                            return suspended
                        }
                    }
                }
                if (resumedAt < 5) {
                    ReaderRegistry.reader = null
                    val imageModel = ReaderRegistry.imageModel
                    if (imageModel != null) {
                        this.label = 5
                        if (imageModel.shutdown(this) === suspended) {
                            return suspended
                        }
                    }
                }
                if (resumedAt < 6) {
                    ReaderRegistry.imageModel = null
                    val epub = ReaderRegistry.epub
                    if (epub != null) {
                        this.label = 6
                        if (epub.close(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // After the last suspending step; the publication is closed with a plain call,
                // then the registry's snapshot is replaced with a new MediaSnapshot and its
                // pending items are cleared.
                ReaderRegistry.epub = null
                val publication = ReaderRegistry.publication
                if (publication != null) {
                    publication.close()
                }
                ReaderRegistry.publication = null
                ReaderRegistry.snapshot = MediaSnapshot()
                ReaderRegistry.pendingItems.clear()
                return unit
            }
            4 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        if (ReaderRegistry.resetSession(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        FailureReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            else -> {
                // Returned unchanged: on the first call it may be the suspended marker from
                // withContext, which makes this coroutine suspend.
                val outcome: Any?
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // With no epub navigator, or one whose fragment is null, the job returns
                        // null at once without suspending.
                        val epub = ReaderRegistry.epub
                        if (epub != null) {
                            val fragment = epub.navigatorFragment
                            if (fragment != null) {
                                // The navigator's own scope context, cast to LocatorSource, is the
                                // context in which the NavigatorCall on the fragment runs.
                                outcome = NavigatorUtils.withContext(epub.locatorSource as LocatorSource, NavigatorCall(fragment, null, 3), this)
                            } else {
                                Log.e("EpubNavigator", "::firstVisibleElementLocator - epubNavigator is null!")
                                outcome = null
                            }
                        } else {
                            outcome = null
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // On resume, the value passed in by the completed withContext call becomes
                        // the job's result.
                        outcome = result
                    }
                    else -> {
                        FailureReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
}

// The hub's readers under the names the teardown uses, and their suspending releases for a caller
// that hands its continuation explicitly.
private var ReaderRegistry.tts: TtsNavigator?
    get() = ttsNavigator
    set(value) { ttsNavigator = value }

/**
 * Read and written by the teardown, which nulls it after the release has finished.
 */
private var ReaderRegistry.mediaSession: AudioSession?
    get() = fallbackAudio
    set(value) { fallbackAudio = value }

private var ReaderRegistry.reader: ReaderSession?
    get() = pdfSession
    set(value) { pdfSession = value }

private var ReaderRegistry.imageModel: ImageNavigatorModel?
    get() = imageNavigator
    set(value) { imageNavigator = value }

private var ReaderRegistry.epub: EpubNavigator?
    get() = epubNavigator
    set(value) { epubNavigator = value }

/**
 * Each wrapper passes the caller's continuation to runWith and returns its result; the teardown
 * compares that result with COROUTINE_SUSPENDED to decide whether to stop and wait.
 */
private fun TtsNavigator.stop(continuation: Continuation<*>): Any? = runWith(continuation) { stop() }

private fun ReaderSession.shutdown(continuation: Continuation<*>): Any? = runWith(continuation) { tearDown() }

private fun ImageNavigatorModel.shutdown(continuation: Continuation<*>): Any? = runWith(continuation) { releaseResources() }

private fun EpubNavigator.close(continuation: Continuation<*>): Any? = runWith(continuation) { closeNavigator() }

private val EpubNavigator.navigatorFragment get() = fragment

/**
 * The locator query takes its context from this navigator's scope.
 */
private val EpubNavigator.locatorSource get() = scope.coroutineContext
