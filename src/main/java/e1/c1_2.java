package e1;

import androidx.media3.common.Player;

/** Builds a player's available commands from others (media3's Player.Commands.Builder); a takes commands out. */
public final class c1_2 {
    public final Flags a;

    public c1_2(Player.Commands commands) {
        this.a = new Flags(new Player.Commands.Builder().addAll(commands));
    }

    public Player.Commands c() {
        return a.builder.build();
    }

    /** The commands being built. */
    public static final class Flags {
        final Player.Commands.Builder builder;

        Flags(Player.Commands.Builder builder) {
            this.builder = builder;
        }

        /** Takes command out. */
        public void m(int command) {
            builder.remove(command);
        }
    }
}
