package app.car.session;

import app.messaging.QueuedItem;

/** A library item with its artwork decoded (null when it has none or it could not be decoded). */
public final class ErrorInfo {
    public final QueuedItem item;
    public final Object artwork;

    private ErrorInfo(QueuedItem item, Object artwork) {
        this.item = item;
        this.artwork = artwork;
    }

    public static ErrorInfo create(QueuedItem item, Object artwork) {
        return new ErrorInfo(item, artwork);
    }
}
