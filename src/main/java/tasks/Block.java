package tasks;

import holder.ValueHolder;

/** What an entry runs: its action, the holder of its owner's handle, and its key. */
public final class Block {
    public final Runnable action;
    public final ValueHolder owner;
    private final Object key;

    public Block(Runnable action, ValueHolder owner, Object key) {
        this.action = action;
        this.owner = owner;
        this.key = key;
    }

    public Object key() {
        return key;
    }
}
