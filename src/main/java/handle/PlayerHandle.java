package handle;

import java.util.Collections;
import java.util.List;

/** The buttons a session shows to a controller (media3's CommandButton list); EMPTY, none. */
public final class PlayerHandle {
    public static final PlayerHandle EMPTY = new PlayerHandle(Collections.emptyList());

    public final List buttons;

    public PlayerHandle(List buttons) {
        this.buttons = buttons;
    }
}
