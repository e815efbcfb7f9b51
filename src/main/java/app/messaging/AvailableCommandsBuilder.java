package app.messaging;

import flags.FlagSetBuilder;

/** Builds a player's available commands (media3's Player.Commands.Builder) in a. */
public final class AvailableCommandsBuilder {
    public final FlagSetBuilder a = new FlagSetBuilder();

    public AvailableCommands c() {
        return new AvailableCommands(a.build());
    }
}
