package app.messaging;

import flags.FlagSetBuilder;

/** Builds a player's available commands (media3's Player.Commands.Builder) in a. */
public final class c1_2 {
    public final FlagSetBuilder a = new FlagSetBuilder();

    public d1_2 c() {
        return new d1_2(a.build());
    }
}
