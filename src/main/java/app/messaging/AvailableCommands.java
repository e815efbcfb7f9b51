package app.messaging;

import android.util.SparseBooleanArray;

/** A player's available commands (media3's Player.Commands): a the set of command numbers. */
public final class AvailableCommands extends CommandFlagSet {
    public final SparseBooleanArray a;

    public AvailableCommands(SparseBooleanArray commands) {
        super(commands);
        this.a = commands;
    }

    /** Whether the command is available. */
    public boolean a(int command) {
        return a.get(command);
    }
}
