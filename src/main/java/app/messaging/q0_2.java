package app.messaging;

import androidx.media3.common.MediaItem;

/** A media item (media3's MediaItem): its id, clipping, local and live configurations, metadata d and request metadata. */
public final class q0_2 {
    public final String mediaId;
    public final h0_2 clipping;
    public final m0_2 localConfiguration;
    public final l0_2 live;
    public final t0_2 d;
    public final n0_2 request;

    public q0_2(String mediaId, h0_2 clipping, m0_2 localConfiguration, l0_2 live, t0_2 metadata, n0_2 request) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.live = live;
        this.d = metadata;
        this.request = request;
    }

    /** This item as media3 plays it. */
    @SuppressWarnings("unchecked")
    public MediaItem toMediaItem() {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.configuration)
                .setLiveConfiguration(live.configuration)
                .setMediaMetadata(d.metadata)
                .setRequestMetadata(request.metadata);
        if (localConfiguration != null) {
            m0_2 local = localConfiguration;
            builder.setUri(local.uri)
                    .setMimeType(local.mimeType)
                    .setDrmConfiguration(local.drm != null ? local.drm.configuration : null)
                    .setAdsConfiguration(local.ads)
                    .setStreamKeys(local.streamKeys)
                    .setCustomCacheKey(local.customCacheKey)
                    .setSubtitleConfigurations((java.util.List<MediaItem.SubtitleConfiguration>) local.subtitles)
                    .setImageDurationMs(local.imageDurationMs);
        }
        return builder.build();
    }
}
