package l1

import android.content.Context
import java.util.function.Supplier

/**
 * The settings an ExoPlayer is built from (media3's ExoPlayer.Builder): the renderers factory and
 * media source factory ([d]) suppliers, audio attributes [k] and whether the player takes audio
 * focus [l], pauses when audio becomes noisy [m], its seek back [r] and forward [s] increments in
 * milliseconds; [C] is set once the player is built.
 */
class k_2(
    @JvmField val context: Context,
    @JvmField var renderersFactory: Supplier<*>,
    @JvmField var d: Supplier<*>,
) {
    @JvmField var C = false
    @JvmField var k = e1.AudioAttributes(0, 0, 1, 1, 0, false, true)
    @JvmField var l = false
    @JvmField var m = false
    @JvmField var r = 5000L
    @JvmField var s = 15000L
}
