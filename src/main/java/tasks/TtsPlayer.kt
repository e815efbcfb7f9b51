package tasks

import app.media2.TtsSettings
import app.reader.ReaderOptions
import app.tts.TtsListener
import app.walk.TextElement
import coroutine.impl.ReadOnlyStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The read-aloud player: walks through a publication's [content] from [start], splits each text
 * block into utterances with [tokenizer] and has the engine of [engines] speak them one after the
 * other in [language]. [handlers] hold the utterance being spoken (primary) and a pending request to
 * play (secondary); each is handed on through app.reader2.PlaybackCoroutine on [navigator].
 * As a [PlaybackController] (the media session's app.player.PlayerImpl drives it), [status] is its
 * state and [position] the item of [readingOrder] (by href) that the utterance read is in.
 */
class TtsPlayer(
    private val content: vg.ElementIterator,
    private val start: og.Locator?,
    private val engines: wf.b0,
    private val tokenizer: ReaderOptions,
    private val listener: TtsListener,
    private val language: String?,
    @JvmField var settings: TtsSettings,
    private val readingOrder: List<String>,
    private val status: MutableStateFlow<PlaybackState> = MutableStateFlow(PlaybackState(Ready.INSTANCE, false)),
    private val position: MutableStateFlow<QueueState> = MutableStateFlow(QueueState("", QueueState.Position(0))),
) : PlaybackController(ReadOnlyStateFlow(status), ReadOnlyStateFlow(position), CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)), wf.z_2.Listener {
    /** One utterance: its [text] and where it stands. */
    class Utterance(@JvmField val id: String, @JvmField val text: String, @JvmField val locator: og.Locator)

    class Handlers {
        @JvmField
        var primary: Utterance? = null

        @JvmField
        var secondary: Any? = null
    }

    @JvmField
    val handlers = Handlers()

    /** The navigator the player's steps run through. */
    @JvmField
    var navigator: TtsPlaybackNavigator? = null

    override val mutex = Mutex()

    override var job: Job? = null

    /** The utterance the player is on. */
    override val state = MutableStateFlow(ServiceState(null))

    /** The player's state, with whether it plays. */
    @JvmField
    val playback = MutableStateFlow(TtsPlaybackEvent(TtsActive, false))

    /**
     * The utterances spoken, each with the range of it being spoken (null before the engine tells),
     * in order; null once the publication's end is read.
     */
    @JvmField
    val location = MutableSharedFlow<Pair<og.Locator, og.Locator?>?>(replay = 1, extraBufferCapacity = 64)

    private val engine = engines.createEngine(settings, this)
    private val queue = ArrayDeque<Utterance>()
    private var skipping = start != null
    private var count = 0

    private val current: Utterance? get() = state.value.item as Utterance?

    /** Plays from the current utterance, or the first one. */
    override suspend fun start() = mutex.withLock {
        handlers.secondary = null
        publish(TtsActive, true)
        val utterance = current ?: next()
        if (utterance != null) speak(utterance)
    }

    /** Speaks the current utterance again, with the settings now set. */
    override suspend fun reload() = mutex.withLock {
        engine.update(engines.voice(settings))
        val utterance = current
        if (playback.value.playWhenReady && utterance != null) {
            engine.stop()
            speak(utterance)
        }
    }

    /** Moves on to the next utterance once the current one is spoken, and speaks it while playing. */
    override suspend fun refresh() = mutex.withLock {
        handlers.primary = null
        val utterance = next()
        if (utterance != null && playback.value.playWhenReady) speak(utterance)
    }

    /** Stops speaking; the current utterance is read again on resume. */
    override suspend fun stop() = mutex.withLock {
        handlers.primary = null
        engine.stop()
        if (playback.value.state is TtsActive) publish(TtsActive, false)
    }

    override fun clear() {
        queue.clear()
        handlers.primary = null
        handlers.secondary = null
    }

    /** Starts playing in the player's scope. */
    override fun launchJob() {
        job = scope.launch(block = ServiceRunner(this, 0))
    }

    /** Speaks with [settings] from now on: the utterance being spoken starts again with them. */
    fun update(settings: TtsSettings) {
        this.settings = settings
        scope.launch(block = ServiceRunner(this, 1))
    }

    override fun pause() {
        scope.launch(block = ServiceRunner(this, 3))
    }

    override fun play() = resume()

    /** Reads on from the first text of the reading order's item [index]. */
    override suspend fun run(index: Int) = mutex.withLock {
        handlers.primary = null
        engine.stop()
        queue.clear()
        skipping = false
        // Back before the item, then on to its first text, which next() reads.
        while (content.hasPrevious()) if ((itemOf(content.previous()) ?: index) < index) break
        while (content.hasNext()) if ((itemOf(content.next()) ?: -1) >= index) {
            content.hasPrevious()
            content.previous()
            break
        }
        val utterance = next()
        if (utterance != null && playback.value.playWhenReady) speak(utterance)
    }

    private fun itemOf(element: vg.Element): Int? = (element as? TextElement)?.let { readingOrder.indexOf(it.locator.r.toString()) }

    fun resume() {
        handlers.secondary = Unit
        val navigator = navigator
        @Suppress("UNCHECKED_CAST")
        if (navigator != null) scope.launch(block = app.reader2.PlaybackCoroutine(navigator, null, 1) as suspend CoroutineScope.() -> Unit) else launchJob()
    }

    /** Stops for good and shuts the engine down. */
    fun close() {
        clear()
        engine.close()
        scope.cancel()
    }

    private fun speak(utterance: Utterance) {
        handlers.primary = utterance
        location.tryEmit(utterance.locator to null)
        engine.speak(engines.request(utterance.id, utterance.text, settings.language ?: language, settings))
    }

    private fun publish(state: TtsState, playWhenReady: Boolean) {
        playback.value = TtsPlaybackEvent(state, playWhenReady)
        status.value = PlaybackState(when (state) {
            is TtsFailure -> state.error.let { error ->
                if (error is EngineError) SourceFailure(error) else AppFailure(object : errors.ErrorDetail {
                    override val message = error.message
                    override val cause: util.ErrorDetail? = null
                })
            }
            TtsIdle -> TtsPreferencesCompanion.INSTANCE
            else -> Ready.INSTANCE
        }, playWhenReady)
    }

    /** The next utterance, made current; at the end, the player is idle and there is none. */
    private suspend fun next(): Utterance? {
        while (queue.isEmpty()) {
            val element = try {
                nextElement()
            } catch (e: Exception) {
                publish(TtsFailure(ContentError("Cannot read the publication's content", e)), false)
                return null
            }
            if (element == null) {
                state.value = ServiceState(null)
                publish(TtsIdle, false)
                location.tryEmit(null)
                listener.onEnded()
                return null
            }
            for (range in tokenizer.split(element.text, settings.language ?: language)) {
                val text = element.text.substring(range.first, range.last + 1)
                queue.addLast(Utterance("utterance-${count++}", text, locatorOf(element, range)))
            }
        }
        val utterance = queue.removeFirst()
        state.value = ServiceState(utterance)
        position.value = QueueState(utterance.text, QueueState.Position(readingOrder.indexOf(utterance.locator.r.toString())))
        return utterance
    }

    /** The next text block, from the one at the start locator's progression in its resource. */
    private suspend fun nextElement(): TextElement? {
        while (content.hasNext()) {
            val element = content.next() as? TextElement ?: continue
            if (skipping && start != null && element.locator.r.toString() == start.r.toString() &&
                (element.locator.u.s ?: 0.0) < (start.u.s ?: 0.0)) continue
            skipping = false
            return element
        }
        return null
    }

    /** The locator of [range] of [element]'s text, with the text around it. */
    private fun locatorOf(element: TextElement, range: IntRange): og.Locator {
        val text = element.text
        val before = text.substring(0, range.first).takeLast(CONTEXT)
        val after = text.substring(range.last + 1).take(CONTEXT)
        val at = element.locator
        return og.Locator(at.r, at.mediaType, at.title, at.u, og.LocatorText(before, text.substring(range.first, range.last + 1), after))
    }

    override fun onStart(id: String) {}

    override fun onDone(id: String) {
        val navigator = navigator ?: return
        @Suppress("UNCHECKED_CAST")
        if (handlers.primary?.id == id) scope.launch(block = app.reader2.PlaybackCoroutine(navigator, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override fun v(id: String, error: Any?) {
        if (handlers.primary?.id != id) return
        handlers.primary = null
        val cause = error as? Throwable
        publish(TtsFailure(EngineError("The text-to-speech engine failed: $error", cause)), false)
    }

    override fun onRange(id: String, start: Int, end: Int) {
        val utterance = handlers.primary?.takeIf { it.id == id } ?: return
        if (start < 0 || end > utterance.text.length || start >= end) return
        val at = utterance.locator
        val around = at.v
        val range = og.Locator(at.r, at.mediaType, at.title, at.u, og.LocatorText((around.r ?: "") + utterance.text.substring(0, start),
            utterance.text.substring(start, end), utterance.text.substring(end) + (around.t ?: "")))
        location.tryEmit(at to range)
    }

    private companion object {
        const val CONTEXT = 50
    }
}
