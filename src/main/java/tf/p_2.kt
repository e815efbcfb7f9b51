// Stand-in for Readium's audio navigator (kotlin-toolkit, not served; a player device is not rebuilt): it keeps the player's state, position and settings, and makes no sound.
package tf

import app.audio.AudioEvent
import app.audio.LoadingState
import app.player.PlayerSnapshot
import app.player.PlayingStatus
import app.time.PositionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import org.readium.r2.shared.publication.Link

/** Plays the reading order of an audiobook from an item and an offset in it. */
class p_2(
    private val readingOrder: List<Link>,
    startIndex: Int,
    startOffsetMs: Long,
) {
    /** The player's state, readiness and position, as they change. */
    @JvmField
    val x = MutableStateFlow(AudioEvent(LoadingState.INSTANCE, false, PositionInfo(startIndex, startOffsetMs)))

    /** The same changes as snapshots of the player. */
    @JvmField
    val snapshots = MutableStateFlow(PlayerSnapshot(LoadingState.INSTANCE, false, startIndex))

    /** The locator of the current position. */
    @JvmField
    val v = MutableStateFlow(locatorAt(startIndex, startOffsetMs))

    /** The player and its preferences. */
    @JvmField
    val s = Engine()

    private var closed = false

    init {
        // Ready, paused, at the start position.
        update(PlayingStatus.INSTANCE, false, x.value.position)
    }

    fun close() {
        closed = true
        update(PlayingStatus.INSTANCE, false, x.value.position)
    }

    private fun update(state: app.player.PlayerStatus, playWhenReady: Boolean, position: PositionInfo) {
        x.value = AudioEvent(state, playWhenReady, position)
        snapshots.value = PlayerSnapshot(state, playWhenReady, position.index)
        v.value = locatorAt(position.index, position.offset)
    }

    private fun locatorAt(index: Int, offsetMs: Long): og.w_2 {
        val link = readingOrder[index]
        val fragments = listOf("t=" + offsetMs / 1000.0)
        return og.w_2(link.href.url as yg.b0, link.mediaType, link.title, og.u_2(fragments, null, index + 1, null, emptyMap<Any?, Any?>()), og.v_2(null, null, null))
    }

    inner class Engine {
        /** The volume and speed the player runs with. */
        @JvmField
        val e = MutableStateFlow(qf.z_2(1.0, 1.0))

        /** Play, pause and seek. */
        @JvmField
        val a = Controls()

        /** Applies the volume and speed. */
        fun b(preferences: qf.y_2) {
            e.value = qf.z_2(preferences.volume, preferences.speed)
        }
    }

    inner class Controls {
        fun pause() {
            if (!closed) update(PlayingStatus.INSTANCE, false, x.value.position)
        }

        /** Plays from the current position. */
        fun u1() {
            if (!closed) update(PlayingStatus.INSTANCE, true, x.value.position)
        }

        /** Moves to an offset, in milliseconds, in the current item. */
        fun a(offsetMs: Long) {
            if (!closed) {
                val current = x.value
                update(current.state, current.playWhenReady, PositionInfo(current.position.index, offsetMs))
            }
        }
    }
}
