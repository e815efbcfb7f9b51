package app.messaging;

import android.util.SparseBooleanArray;

/** A fixed set of player commands. */
public final class Commands extends CommandFlagSet {
    public Commands(SparseBooleanArray flags) {
        super(flags);
    }
}
