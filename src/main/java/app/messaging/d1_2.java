package app.messaging;

import android.util.SparseBooleanArray;

/** A player's available commands (media3's Player.Commands): a the set of command numbers. */
public final class d1_2 extends PlaybackSettings {
    public final SparseBooleanArray a;

    public d1_2(SparseBooleanArray commands) {
        super(commands);
        this.a = commands;
    }

    /** Whether the command is available. */
    public boolean a(int command) {
        return a.get(command);
    }
}
