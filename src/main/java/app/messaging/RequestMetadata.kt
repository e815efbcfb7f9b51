package app.messaging

import androidx.media3.common.MediaItem

/** What a media item was asked for with (media3's RequestMetadata); [EMPTY] is empty. */
class RequestMetadata(@JvmField val metadata: MediaItem.RequestMetadata) {
    companion object {
        @JvmField
        val EMPTY = RequestMetadata(MediaItem.RequestMetadata.EMPTY)
    }
}
