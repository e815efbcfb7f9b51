package app.messaging;

import flags.FlagSetBuilder;

/** Builds a player's available commands (media3's Player.Commands.Builder) in flags. */
public final class AvailableCommandsBuilder {
    public final FlagSetBuilder flags = new FlagSetBuilder();

    public AvailableCommands build() {
        return new AvailableCommands(flags.build());
    }
}
