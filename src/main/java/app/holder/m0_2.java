package app.holder;

import android.support.v4.media.session.MediaSessionCompat;

/** An entry of the session's queue: a description and its queue id. */
public final class m0_2 {
    public final Object queueItem;
    public final c0_2 description;
    public final long id;

    public m0_2(Object queueItem, c0_2 description, long id) {
        this.queueItem = queueItem;
        this.description = description;
        this.id = id;
    }

    public MediaSessionCompat.QueueItem toQueueItem() {
        return new MediaSessionCompat.QueueItem(description.toDescription(), id);
    }
}
