package handle;

import java.util.Collections;
import java.util.List;

/** The buttons a session shows to a controller (media3's CommandButton list); EMPTY, none. */
public final class CommandButtonList {
    public static final CommandButtonList EMPTY = new CommandButtonList(Collections.emptyList());

    public final List buttons;

    public CommandButtonList(List buttons) {
        this.buttons = buttons;
    }
}
