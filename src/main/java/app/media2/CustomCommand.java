package app.media2;

import android.os.Bundle;

import androidx.media3.session.CommandButton;
import androidx.media3.session.SessionCommand;

import com.nuketeam.nukeplay.R;

/** The media session's own commands, each with its action and the button that sends it. */
public enum CustomCommand {
    REWIND(R.drawable.ic_rewind, "Rewind"),
    FORWARD(R.drawable.ic_forward, "Forward"),
    BOOKMARK(R.drawable.ic_bookmark, "Bookmark");

    public final String action;
    public final CommandButton button;

    CustomCommand(int icon, String displayName) {
        this.action = name();
        this.button = new CommandButton.Builder(CommandButton.ICON_UNDEFINED)
                .setCustomIconResId(icon)
                .setDisplayName(displayName)
                .setSessionCommand(new SessionCommand(action, Bundle.EMPTY))
                .build();
    }
}
