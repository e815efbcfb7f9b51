package app.messaging;

import android.os.Bundle;

/** A media item of a session's queue: its id and its metadata. */
public final class QueuedItem {
    public final String mediaId;
    public final Metadata metadata;

    public QueuedItem(String mediaId, Metadata metadata) {
        this.mediaId = mediaId;
        this.metadata = metadata;
    }

    /** The item as a bundle a controller reads; the title only when [withMetadata]. */
    public Bundle toMediaItem(Object player, boolean withMetadata) {
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        if (withMetadata && metadata != null) {
            bundle.putCharSequence("title", metadata.title);
            bundle.putByteArray("artworkData", metadata.artworkData);
        }
        return bundle;
    }

    /** An item's title and artwork bytes. */
    public static final class Metadata {
        public final CharSequence title;
        public final byte[] artworkData;

        public Metadata(CharSequence title, byte[] artworkData) {
            this.title = title;
            this.artworkData = artworkData;
        }
    }
}
