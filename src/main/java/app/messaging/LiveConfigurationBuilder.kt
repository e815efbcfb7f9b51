package app.messaging

import androidx.media3.common.MediaItem

/** How a live media item is played, while it is built (media3's LiveConfiguration.Builder). */
class LiveConfigurationBuilder {
    @JvmField
    val builder = MediaItem.LiveConfiguration.Builder()
}
