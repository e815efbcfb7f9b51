package app.collect;

/** A built ItemList. */
public final class PlayerHandle extends ItemList {
    public PlayerHandle(Object[] elements) {
        super(elements);
    }
}
