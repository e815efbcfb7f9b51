package app.messaging

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey

/** Where a media item's data is and how to read it (media3's LocalConfiguration). */
class LocalConfiguration(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drm: DrmConfiguration?,
    @JvmField val ads: MediaItem.AdsConfiguration?,
    @JvmField val streamKeys: List<StreamKey>,
    @JvmField val customCacheKey: String?,
    @JvmField val subtitles: List<*>,
    @JvmField val imageDurationMs: Long,
)
