package app.holder;

import android.graphics.Bitmap;
import android.support.v4.media.MediaDescriptionCompat;

import app.messaging.MediaItemSpec;

/** A media item's description for the platform: the item, its artwork, and whether it can be browsed. */
public final class MediaItemDescription {
    public final MediaItemSpec item;
    public final Bitmap icon;

    public MediaItemDescription(MediaItemSpec item, Bitmap icon) {
        this.item = item;
        this.icon = icon;
    }

    public boolean isBrowsable() {
        return item.metadata != null && Boolean.TRUE.equals(item.metadata.isBrowsable);
    }

    public MediaDescriptionCompat toDescription() {
        return new MediaDescriptionCompat.Builder().setIconBitmap(icon).build();
    }
}
