package app.media2;

import android.os.Bundle;

import androidx.media3.session.CommandButton;
import androidx.media3.session.SessionCommand;

/** The media session's own commands, each with its action and the button that sends it. */
public enum CustomCommand {
    REWIND(CommandButton.ICON_SKIP_BACK, "Rewind"),
    FORWARD(CommandButton.ICON_SKIP_FORWARD, "Forward"),
    BOOKMARK(CommandButton.ICON_BOOKMARK_UNFILLED, "Bookmark");

    public final String action;
    public final CommandButton button;

    CustomCommand(int icon, String displayName) {
        this.action = name();
        this.button = new CommandButton.Builder(icon)
                .setDisplayName(displayName)
                .setSessionCommand(new SessionCommand(action, Bundle.EMPTY))
                .build();
    }
}
