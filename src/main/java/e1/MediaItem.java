package e1;

import android.os.Bundle;

import app.messaging.ItemMetadata;

/** An item of a player's playlist (media3's MediaItem): its id and its metadata. */
public final class MediaItem {
    public final String mediaId;
    public final ItemMetadata metadata;

    public MediaItem(String mediaId, ItemMetadata metadata) {
        this.mediaId = mediaId;
        this.metadata = metadata;
    }

    /** The item as a bundle for a controller of interface [version]: its id and title. */
    public Bundle toBundle(int version, boolean includeLocalConfiguration) {
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        bundle.putCharSequence("title", metadata == null ? null : metadata.metadata.title);
        return bundle;
    }
}
