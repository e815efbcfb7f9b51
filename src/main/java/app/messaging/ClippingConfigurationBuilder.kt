package app.messaging

import androidx.media3.common.MediaItem

/** Where a media item is clipped, while it is built (media3's ClippingConfiguration.Builder). */
class ClippingConfigurationBuilder {
    @JvmField
    val builder = MediaItem.ClippingConfiguration.Builder()
}
