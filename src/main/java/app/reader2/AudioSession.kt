package app.reader2

import android.os.Bundle
import app.media2.MediaPreferences
import app.media2.PlaybackSettings
import app.session.SessionHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.emit
import me.runWith
import org.readium.r2.shared.publication.Publication
import kotlin.coroutines.Continuation

/**
 * The audiobook navigator: plays the publication's reading order, hands the player's state,
 * position and locator on to the registry, and keeps its volume and speed.
 */
class AudioSession(
    publication: Publication,
    locator: og.w_2?,
    @JvmField var playbackSettings: PlaybackSettings = PlaybackSettings(),
) : TimebasedNavigator(publication, locator) {

    /** The player, once the session has started. */
    @JvmField
    var player: tf.p_2? = null

    /** The collectors of the player's changes, cancelled when the book ends. */
    @JvmField
    val jobs = ArrayList<Job>()

    /** The media session the book plays in, if any. */
    @JvmField
    var session: SessionHandle? = null

    /** Values kept for the saved state, such as "currentTimebaseLocator". */
    @JvmField
    val cache = LinkedHashMap<String, Any?>()

    private val scope: CoroutineScope get() = currentValue as CoroutineScope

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
        (cache["currentTimebaseLocator"] as og.w_2?)?.let { state.putString("href", it.r.toString()) }
        return state
    }

    /** Starts the player at the session's locator, the first time, then plays. */
    private suspend fun play() {
        if (player == null) {
            val publication = host as Publication
            val start = context as og.w_2?
            val index = start?.let { l -> publication.readingOrder.indexOfFirst { it.href.toString() == l.r.toString() } }
                ?.takeIf { it >= 0 } ?: 0
            val offset = start?.u?.r?.firstOrNull { (it as String).startsWith("t=") }
                ?.let { ((it as String).substring(2).toDoubleOrNull() ?: 0.0) * 1000 }?.toLong() ?: 0L
            val newPlayer = tf.p_2(publication.readingOrder, index, offset)
            player = newPlayer
            collect(newPlayer.snapshots, NavigatorEventCoroutine(this, null, 0))
            collect(newPlayer.playback, NavigatorEventCoroutine(this, null, 1))
            collect(newPlayer.playback, NavigatorEventCoroutine(this, null, 2))
            collect(newPlayer.currentLocator, NavigatorEventCoroutine(this, null, 3))
            jobs.add(scope.launch { newPlayer.settings.collect { SettingsChangeObserver.INSTANCE.emit(it) } })
            newPlayer.s.b(qf.y_2(playbackSettings.volume, playbackSettings.speed))
        }
        withContext(Dispatchers.Main, AudioPlaybackAction(this, null, 2) as suspend CoroutineScope.() -> Any?)
    }

    private fun collect(flow: Flow<Any?>, body: NavigatorEventCoroutine) {
        @Suppress("UNCHECKED_CAST")
        val action = body as suspend (Any?) -> Any?
        jobs.add(scope.launch { flow.collect { action(it) } })
    }

    /** Stops the player and the collectors, and releases the session. */
    private suspend fun close() {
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
