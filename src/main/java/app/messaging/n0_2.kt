package app.messaging

import androidx.media3.common.MediaItem

/** What a media item was asked for with (media3's RequestMetadata); [d] is empty. */
class n0_2(@JvmField val metadata: MediaItem.RequestMetadata) {
    companion object {
        @JvmField
        val d = n0_2(MediaItem.RequestMetadata.EMPTY)
    }
}
