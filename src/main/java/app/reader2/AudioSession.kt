package app.reader2

import android.os.Bundle
import app.media2.MediaPreferences
import app.media2.PlaybackSettings
import app.session.SessionHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.runWith
import org.readium.r2.shared.publication.Publication
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The audiobook navigator: plays the publication's reading order, hands the player's state,
 * position and locator on to the registry, and keeps its volume and speed.
 */
class AudioSession(
    private val application: android.app.Application,
    publication: Publication,
    locator: og.Locator?,
    @JvmField var playbackSettings: PlaybackSettings = PlaybackSettings(),
) : TimebasedNavigator(publication, locator), ba.AudioNavigatorHost {

    /** The player, once the session has started. */
    @JvmField
    var player: tf.AudioNavigator? = null

    /** The collectors of the player's changes, cancelled when the book ends. */
    @JvmField
    val jobs = ArrayList<Job>()

    /** The media session the book plays in, if any. */
    @JvmField
    var session: SessionHandle? = null

    /** The media service's session, which plays the book while it plays here. */
    @JvmField
    val mediaSession = app.reader.SessionHolder(kotlinx.coroutines.MainScope())

    /** Values kept for the saved state, such as "currentTimebaseLocator". */
    @JvmField
    val cache = LinkedHashMap<String, Any?>()

    private val scope: CoroutineScope get() = currentValue as CoroutineScope

    override val r: Any? get() = host
    override val s: Any?
        get() = context ?: (host as Publication).let { book -> book.readingOrder.firstOrNull()?.let { book.locatorFromLink(it) } }
    override val t: ArrayList<*> get() = jobs
    override val v: CoroutineScope get() = scope
    override val x: w9.i get() = playbackSettings
    override var y: tf.AudioNavigator?
        get() = player
        set(value) { player = value }
    override var z: d5.a0_2?
        get() = session as? d5.a0_2
        set(value) {
            session = value
            value?.present(player)
        }
    override var A: List<*>? = null

    /** The EPUB's media overlays when this session plays them, so that the text follows the audio; null for an audiobook. */
    @JvmField
    var overlays: List<media.overlay.MediaOverlay>? = null

    /** With media overlays, also moves the reader view to the text read at the audio's time. */
    override fun updateLocator(locator: og.Locator) {
        super.updateLocator(locator)
        val time = app.media2.ReaderRegistry.timeOffsetState.value ?: return
        val text = overlays?.firstNotNullOfOrNull { it.findItemAtTime(locator.r, time / 1000) }?.textLocator?.value as og.Locator? ?: return
        scope.launch(Dispatchers.Main) { app.media2.ReaderRegistry.currentView()?.goToLocator(text) }
    }

    fun onPlaybackStateChanged(event: app.audio.AudioEvent) {
        onPlaybackStateChanged(app.player.PlayerSnapshot(event.state, event.playWhenReady, event.position.index))
    }

    fun updatePreferences(preferences: MediaPreferences) {
        playbackSettings = PlaybackSettings(
            preferences.volume ?: playbackSettings.volume,
            preferences.speed ?: playbackSettings.speed,
        )
        scope.launch(block = AudioPlaybackAction(this, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    fun saveState(): Bundle {
        val state = Bundle()
        state.putDouble("volume", playbackSettings.volume)
        state.putDouble("speed", playbackSettings.speed)
        (cache["currentTimebaseLocator"] as og.Locator?)?.let { state.putString("href", it.r.toString()) }
        return state
    }

    /** Starts the player at the session's locator, the first time, then plays. */
    private suspend fun play() {
        if (player == null) {
            // The bridge's set-up lambda builds the player over the reading order and starts its listeners.
            suspendCoroutineUninterceptedOrReturn<Any?> {
                app.bridge.SuspendLambdaHost(this, p3.AudioNavigatorFactory(application, host as Publication), null, 4).invoke(scope, it)
            }
            // Media controllers (lock screen, Bluetooth, cars) see and drive this player; closing the session closes the player.
            val navigator = player!!
            withContext(Dispatchers.Main) {
                mediaSession.openSession(application, app.media2.PublicationSession({ navigator.close() }, host as Publication),
                    app.media2.PlayerBridge(e1.WrappedPlayer(navigator.player), app.media2.ReaderConfig()))
            }
        }
        withContext(Dispatchers.Main, AudioPlaybackAction(this, null, 2) as suspend CoroutineScope.() -> Any?)
    }

    /** Stops the player and the collectors, and releases the session. */
    private suspend fun close() {
        withContext(Dispatchers.Main) { app.reader.MultiStepTaskCoroutine().cleanupSession(mediaSession) }
        withContext(Dispatchers.Main, AudioPlaybackAction(this, null, 1) as suspend CoroutineScope.() -> Any?)
        jobs.forEach { it.cancel() }
        jobs.clear()
        player = null
        session?.release()
        session = null
    }

    companion object {
        /** Plays the session, starting its player the first time. */
        @JvmStatic
        fun resume(owner: AudioSession, continuation: Continuation<*>): Any? = runWith(continuation) { owner.play() }

        /** Stops and releases the session. */
        @JvmStatic
        fun release(audio: AudioSession, continuation: Continuation<*>): Any? = runWith(continuation) { audio.close() }
    }
}
