package e1;

import androidx.media3.common.Player;

/** Builds a player's available commands from others (media3's Player.Commands.Builder); flags takes commands out. */
public final class CommandsBuilder {
    public final Flags flags;

    public CommandsBuilder(Player.Commands commands) {
        this.flags = new Flags(new Player.Commands.Builder().addAll(commands));
    }

    public Player.Commands build() {
        return flags.builder.build();
    }

    /** The commands being built. */
    public static final class Flags {
        final Player.Commands.Builder builder;

        Flags(Player.Commands.Builder builder) {
            this.builder = builder;
        }

        /** Takes command out. */
        public void remove(int command) {
            builder.remove(command);
        }
    }
}
