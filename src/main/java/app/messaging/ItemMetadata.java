package app.messaging;

import androidx.media3.common.MediaMetadata;

/** The metadata of a media item or playlist (media3's MediaMetadata): isBrowsable whether it is browsable; EMPTY is empty. */
public final class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata(MediaMetadata.EMPTY);

    public final MediaMetadata metadata;
    public final Boolean isBrowsable;

    public ItemMetadata(MediaMetadata metadata) {
        this.metadata = metadata;
        this.isBrowsable = metadata.isBrowsable;
    }
}
