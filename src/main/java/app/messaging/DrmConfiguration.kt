package app.messaging

import androidx.media3.common.MediaItem

/** A media item's DRM settings (media3's DrmConfiguration), from a builder that names a scheme. */
class DrmConfiguration(builder: DrmConfigurationBuilder) {
    @JvmField
    val configuration: MediaItem.DrmConfiguration =
        MediaItem.DrmConfiguration.Builder(builder.scheme!!).setLicenseUri(builder.licenseUri).build()
}
