package e1;

import app.messaging.t0_2;

/** An item of a player's playlist (media3's MediaItem): its id and d its metadata. */
public final class q0_2 {
    public final String mediaId;
    public final t0_2 d;

    public q0_2(String mediaId, t0_2 metadata) {
        this.mediaId = mediaId;
        this.d = metadata;
    }
}
