package app.runnables;

import app.car.session.ItemWithArtwork;
import app.concurrent.SettableResult;
import app.messaging.QueuedItem;

import java.util.concurrent.Future;

/**
 * A task that hands on a result when it runs. Kind 15: once the artwork decode [source] is done,
 * [target] gets the item with the decoded artwork, or with none when the decode failed.
 */
public class ResultRunnable implements Runnable {
    public final Future source;
    public final SettableResult target;
    public final Object item;
    public final int kind;

    public ResultRunnable(Future source, SettableResult target, Object item, int kind) {
        this.source = source;
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object artwork;
        try {
            artwork = source.get();
        } catch (Exception e) {
            artwork = null;
        }
        target.set(ItemWithArtwork.create((QueuedItem) item, artwork));
    }
}
