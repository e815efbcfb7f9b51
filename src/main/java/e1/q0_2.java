package e1;

import android.os.Bundle;

import app.messaging.ItemMetadata;

/** An item of a player's playlist (media3's MediaItem): its id and d its metadata. */
public final class q0_2 {
    public final String mediaId;
    public final ItemMetadata d;

    public q0_2(String mediaId, ItemMetadata metadata) {
        this.mediaId = mediaId;
        this.d = metadata;
    }

    /** The item as a bundle for a controller of interface [version]: its id and title. */
    public Bundle b(int version, boolean includeLocalConfiguration) {
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        bundle.putCharSequence("title", d == null ? null : d.metadata.title);
        return bundle;
    }
}
