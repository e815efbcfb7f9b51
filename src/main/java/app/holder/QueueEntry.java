package app.holder;

import android.support.v4.media.session.MediaSessionCompat;

/** An entry of the session's queue: a description and its queue id. */
public final class QueueEntry {
    public final Object queueItem;
    public final MediaItemDescription description;
    public final long id;

    public QueueEntry(Object queueItem, MediaItemDescription description, long id) {
        this.queueItem = queueItem;
        this.description = description;
        this.id = id;
    }

    public MediaSessionCompat.QueueItem toQueueItem() {
        return new MediaSessionCompat.QueueItem(description.toDescription(), id);
    }
}
