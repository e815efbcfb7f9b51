// Stand-in for Readium's ExoPlayer audio engine (kotlin-toolkit, not served): one item of the reading order.
package feeds

import androidx.media3.common.MediaItem

/** One resource of the reading order, with its duration in seconds when known. */
class FeedItem(@JvmField val href: String, @JvmField val duration: Double?) {
    companion object {
        /** The media item the player plays for [item]. */
        @JvmStatic
        fun toPayload(item: FeedItem, extras: Any?, kind: Int): MediaItem =
            MediaItem.Builder().setMediaId(item.href).setUri(item.href).build()
    }
}
