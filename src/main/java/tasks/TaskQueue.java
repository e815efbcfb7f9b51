package tasks;

import java.util.HashMap;
import java.util.HashSet;

/** Entries waiting and active; active ones are processed, and keyed ones kept by key. */
public class TaskQueue {
    public boolean closed;
    public final HashSet active = new HashSet();
    public final HashSet waiting = new HashSet();
    public final HashMap entriesByKey = new HashMap();

    /** Runs the entry's block and keeps the entry under its block's key. */
    public void process(TaskEntry entry) {
        Block block = entry.block;
        if (block == null) {
            return;
        }
        if (block.key() != null) {
            entriesByKey.put(block.key(), entry);
        }
        block.action.run();
    }
}
