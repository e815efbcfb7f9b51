package app.messaging;

import android.util.SparseBooleanArray;

/** A player's available commands (media3's Player.Commands): commands, the set of command numbers. */
public final class AvailableCommands extends CommandFlagSet {
    public final SparseBooleanArray commands;

    public AvailableCommands(SparseBooleanArray commands) {
        super(commands);
        this.commands = commands;
    }

    /** Whether the command is available. */
    public boolean contains(int command) {
        return commands.get(command);
    }
}
