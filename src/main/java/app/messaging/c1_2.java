package app.messaging;

import flags.ScreenState;

/** Builds a player's available commands (media3's Player.Commands.Builder) in a. */
public final class c1_2 {
    public final ScreenState a = new ScreenState();

    public d1_2 c() {
        return new d1_2(a.build());
    }
}
