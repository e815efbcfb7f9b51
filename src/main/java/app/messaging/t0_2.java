package app.messaging;

import androidx.media3.common.MediaMetadata;

/** The metadata of a media item or playlist (media3's MediaMetadata): r whether it is browsable; M is empty. */
public final class t0_2 {
    public static final t0_2 M = new t0_2(MediaMetadata.EMPTY);

    public final MediaMetadata metadata;
    public final Boolean r;

    public t0_2(MediaMetadata metadata) {
        this.metadata = metadata;
        this.r = metadata.isBrowsable;
    }
}
