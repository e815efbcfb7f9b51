/*
 * Holds a media item's parts and turns them into a media3 MediaItem on demand. Each call to
 * toMediaItem builds a new MediaItem from the current parts.
 */
package app.messaging;

import androidx.media3.common.MediaItem;

/** A media item (media3's MediaItem): its id, clipping, local and live configurations, metadata and request metadata. */
public final class MediaItemSpec {
    public final String mediaId;
    public final ClippingConfiguration clipping;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration live;
    public final ItemMetadata metadata;
    public final RequestMetadata request;

    public MediaItemSpec(String mediaId, ClippingConfiguration clipping, LocalConfiguration localConfiguration, LiveConfiguration live, ItemMetadata metadata, RequestMetadata request) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.live = live;
        this.metadata = metadata;
        this.request = request;
    }

    /** This item as media3 plays it. */
    @SuppressWarnings("unchecked")
    public MediaItem toMediaItem() {
        // clipping, live, metadata and request are dereferenced on every call, so each must be
        // non-null or toMediaItem throws NullPointerException.
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.configuration)
                .setLiveConfiguration(live.configuration)
                .setMediaMetadata(metadata.metadata)
                .setRequestMetadata(request.metadata);
        // Without a local configuration, no URI, MIME type, DRM, ads, stream keys, cache key,
        // subtitles or image duration are set. The item then carries only its id and its
        // descriptive settings.
        if (localConfiguration != null) {
            LocalConfiguration local = localConfiguration;
            // The subtitle list is cast without copying or checking its elements. A null DRM
            // wrapper passes null through.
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
