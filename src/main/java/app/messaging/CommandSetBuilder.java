/*
 * Accumulates integer command numbers in a FlagSetBuilder and turns them into a CommandFlagSet.
 * The second constructor seeds the builder with an existing set's flags. Static initialization
 * builds two fixed Commands sets from SparseBooleanArrays: eight playlist-control command numbers
 * and twenty-seven playback command numbers.
 */
package app.messaging;

import android.util.SparseBooleanArray;

import flags.FlagSetBuilder;
import validation.Checks;

public final class CommandSetBuilder {
    public static final Commands PLAYLIST_CONTROL_COMMANDS;
    public static final Commands PLAYBACK_COMMANDS;
    public final FlagSetBuilder flags;

    public CommandSetBuilder() {
        this.flags = new FlagSetBuilder();
    }

    public CommandSetBuilder(CommandFlagSet commands) {
        this.flags = new FlagSetBuilder();
        this.flags.addAll(commands.flags);
    }

    public void add(int command) {
        this.flags.add(command);
    }

    /**
     * A command is added only when condition is true. The else branch leaves the builder
     * unchanged.
     */
    public void addIf(int command, boolean condition) {
        if (condition) {
            this.flags.add(command);
        } else {
            this.flags.getClass();
        }
    }

    public CommandFlagSet build() {
        return new CommandFlagSet(this.flags.build());
    }

    static {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int command : new int[]{16, 17, 18, 21, 22, 23, 28, 30}) {
            Checks.checkState(!false);
            sparseBooleanArray.append(command, true);
        }
        Checks.checkState(!false);
        PLAYLIST_CONTROL_COMMANDS = new Commands(sparseBooleanArray);
        SparseBooleanArray sparseBooleanArray2 = new SparseBooleanArray();
        // These keys are not in ascending order. SparseBooleanArray.append falls back to a sorted
        // insert when a key is not larger than every key present, so the resulting set is still
        // sorted.
        for (int command : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 19, 31, 20, 24, 25, 33, 26, 34, 35, 27, 29, 32}) {
            Checks.checkState(!false);
            sparseBooleanArray2.append(command, true);
        }
        Checks.checkState(!false);
        PLAYBACK_COMMANDS = new Commands(sparseBooleanArray2);
    }
}
