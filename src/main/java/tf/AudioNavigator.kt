// The audiobook's player (Readium's audio navigator, kotlin-toolkit, not served): media3's ExoPlayer from app.media's engine plays the reading order; its state, position and settings are handed on as flows.
package tf

import android.os.Handler
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import app.audio.AudioEvent
import app.audio.AudioState
import app.audio.ErrorState
import app.audio.FinishedState
import app.audio.IdleState
import app.audio.LoadingState
import app.media.AudioEngine
import app.media.MediaFailure
import app.player.EndedStatus
import app.player.PlayerSnapshot
import app.player.PlayerStatus
import app.player.PlayingStatus
import app.time.PositionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import org.readium.r2.shared.publication.Link

/** Plays the reading order of an audiobook through [audioEngine]'s player, from where the engine was started. */
class AudioNavigator(audioEngine: AudioEngine, private val readingOrder: List<Link>) {
    /** The media3 player, which the media session plays through. */
    @JvmField
    val player = audioEngine.player.player.player

    /** Each item's length in milliseconds, when the reading order gives them all. */
    private val lengths = audioEngine.player.itemDurations?.map { it.inWholeMilliseconds }

    /** The player's state, readiness and position, as they change. */
    @JvmField
    val playback = MutableStateFlow(event())

    /** The same changes as snapshots of the player, whose states tell the end and failures apart. */
    @JvmField
    val snapshots = MutableStateFlow(snapshot())

    /** The locator of the current position. */
    @JvmField
    val currentLocator = MutableStateFlow(locatorAt(player.currentMediaItemIndex, player.currentPosition))

    /** The player and its preferences. */
    @JvmField
    val engine = Engine()

    private val handler = Handler(player.applicationLooper)

    private var closed = false

    /** While the player plays, its position is read again every 100 ms. */
    private val tick = object : Runnable {
        override fun run() {
            update()
            if (player.isPlaying) handler.postDelayed(this, 100)
        }
    }

    init {
        player.addListener(object : Player.Listener {
            override fun onEvents(changed: Player, events: Player.Events) {
                handler.removeCallbacks(tick)
                tick.run()
            }
        })
    }

    /** Stops the player for good and frees it. */
    fun close() {
        if (closed) return
        closed = true
        handler.removeCallbacks(tick)
        player.pause()
        update()
        player.release()
    }

    private fun failure(): MediaFailure? = player.playerError?.let { MediaFailure(it.message ?: it.errorCodeName, it) }

    private fun status(): PlayerStatus {
        val failure = failure()
        return when {
            failure != null -> ErrorState(failure)
            player.playbackState == Player.STATE_READY -> PlayingStatus.INSTANCE
            player.playbackState == Player.STATE_ENDED -> EndedStatus.INSTANCE
            else -> LoadingState.INSTANCE
        }
    }

    /** Ready (Idle here) and buffering leave the session be; the end and failures do not. */
    private fun audioState(): AudioState {
        val failure = failure()
        return when {
            failure != null -> ErrorState(failure)
            player.playbackState == Player.STATE_READY -> IdleState.INSTANCE
            player.playbackState == Player.STATE_ENDED -> FinishedState.INSTANCE
            else -> LoadingState.INSTANCE
        }
    }

    private fun event() = AudioEvent(status(), player.playWhenReady, PositionInfo(player.currentMediaItemIndex, player.currentPosition))

    private fun snapshot() = PlayerSnapshot(audioState(), player.playWhenReady, player.currentMediaItemIndex)

    private fun update() {
        if (player.isReleased) return
        playback.value = event()
        snapshots.value = snapshot()
        currentLocator.value = locatorAt(player.currentMediaItemIndex, player.currentPosition)
    }

    private fun locatorAt(index: Int, offsetMs: Long): og.Locator {
        val link = readingOrder[index]
        val fragments = listOf("t=" + offsetMs / 1000.0)
        return og.Locator(link.href.url as yg.Url, link.mediaType, link.title, og.Locations(fragments, null, index + 1, null, emptyMap<Any?, Any?>()), og.LocatorText(null, null, null))
    }

    inner class Engine {
        /** The volume and speed the player runs with. */
        @JvmField
        val settings = MutableStateFlow(qf.AudioSettings(player.volume.toDouble(), player.playbackParameters.speed.toDouble()))

        /** Play, pause and seek. */
        @JvmField
        val controls = Controls()

        /** Applies the volume and speed. */
        fun submitPreferences(preferences: qf.AudioPreferences) {
            player.volume = preferences.volume.toFloat()
            player.setPlaybackSpeed(preferences.speed.toFloat())
            settings.value = qf.AudioSettings(preferences.volume, preferences.speed)
        }
    }

    inner class Controls {
        fun pause() {
            if (!closed) player.pause()
        }

        /** Plays from the current position. */
        fun play() {
            if (!closed) player.play()
        }

        /**
         * Moves by [offsetMs] milliseconds from the current position, back when negative: into the
         * next or previous items as far as their lengths are known, and no further back than a start.
         */
        fun seekBy(offsetMs: Long) {
            if (closed) return
            var index = player.currentMediaItemIndex
            var position = player.currentPosition + offsetMs
            while (position < 0 && index > 0) {
                position += lengthOf(index - 1) ?: break
                index--
            }
            while (index < player.mediaItemCount - 1) {
                val length = lengthOf(index) ?: break
                if (position < length) break
                position -= length
                index++
            }
            player.seekTo(index, position.coerceAtLeast(0))
        }

        /** The length of item [index] in milliseconds: the reading order's, else the player's once known. */
        private fun lengthOf(index: Int): Long? = lengths?.getOrNull(index)
            ?: player.currentTimeline.takeIf { index < it.windowCount }?.getWindow(index, Timeline.Window())?.durationMs?.takeIf { it != C.TIME_UNSET }
    }
}
