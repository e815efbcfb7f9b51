package app.holder;

import android.graphics.Bitmap;
import android.support.v4.media.MediaDescriptionCompat;

import app.messaging.q0_2;

/** A media item's description for the platform: the item, its artwork, and whether it can be browsed. */
public final class MediaItemDescription {
    public final q0_2 item;
    public final Bitmap icon;

    public MediaItemDescription(q0_2 item, Bitmap icon) {
        this.item = item;
        this.icon = icon;
    }

    public boolean isBrowsable() {
        return item.d != null && Boolean.TRUE.equals(item.d.r);
    }

    public MediaDescriptionCompat toDescription() {
        return new MediaDescriptionCompat.Builder().setIconBitmap(icon).build();
    }
}
