package app.messaging;

/** The metadata of a player's current item (media3's MediaMetadata). */
public final class MediaMetadata {
    public final androidx.media3.common.MediaMetadata metadata;

    public MediaMetadata(androidx.media3.common.MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
