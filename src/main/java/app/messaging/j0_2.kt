package app.messaging

import androidx.media3.common.MediaItem

/** A media item's DRM settings (media3's DrmConfiguration), from a builder that names a scheme. */
class j0_2(builder: i0_2) {
    @JvmField
    val configuration: MediaItem.DrmConfiguration =
        MediaItem.DrmConfiguration.Builder(builder.d!!).setLicenseUri(builder.e).build()
}
