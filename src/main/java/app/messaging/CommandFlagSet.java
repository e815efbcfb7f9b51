package app.messaging;

import android.util.SparseBooleanArray;

/** The set of player commands that are available. */
public class CommandFlagSet {
    public static final CommandFlagSet EMPTY = new CommandFlagSet(new SparseBooleanArray());

    public final SparseBooleanArray flags;

    public CommandFlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
