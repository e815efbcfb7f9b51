package tasks;

/** An entry of a task queue: its block, and what is told when the block changes. */
public final class TaskEntry {
    public Block block;
    public final Runnable onBlockChanged;

    public TaskEntry(Runnable onBlockChanged) {
        this.onBlockChanged = onBlockChanged;
    }
}
