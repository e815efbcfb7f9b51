package app.car.session;

import app.messaging.QueuedItem;

/** A library item with its artwork decoded (null when it has none or it could not be decoded). */
public final class ItemWithArtwork {
    public final QueuedItem item;
    public final Object artwork;

    private ItemWithArtwork(QueuedItem item, Object artwork) {
        this.item = item;
        this.artwork = artwork;
    }

    public static ItemWithArtwork create(QueuedItem item, Object artwork) {
        return new ItemWithArtwork(item, artwork);
    }
}
