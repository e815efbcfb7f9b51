package app.car.session;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A command button of a session: its name, the session or player command it sends, the slots it
 * may take (2 back, 3 forward, 6 overflow), whether it is enabled and its icon (0 for none).
 */
public final class CommandButton {
    public static final int SLOT_BACK = 2;
    public static final int SLOT_FORWARD = 3;

    public final CharSequence displayName;
    public final String sessionCommand;
    public final int playerCommand;
    public final int[] slots;
    public final boolean enabled;
    public final int iconResId;

    public CommandButton(CharSequence displayName, String sessionCommand, int playerCommand, int[] slots, boolean enabled,
            int iconResId) {
        this.displayName = displayName;
        this.sessionCommand = sessionCommand;
        this.playerCommand = playerCommand;
        this.slots = slots;
        this.enabled = enabled;
        this.iconResId = iconResId;
    }

    /** The button as a bundle for a controller of interface [version] (slots from version 7 on). */
    public Bundle n(int version) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("displayName", displayName);
        bundle.putString("sessionCommand", sessionCommand);
        bundle.putInt("playerCommand", playerCommand);
        bundle.putBoolean("enabled", enabled);
        bundle.putInt("iconResId", iconResId);
        if (version >= 7) {
            bundle.putIntArray("slots", slots);
        }
        return bundle;
    }

    /**
     * The custom layout older controllers take from [buttons]: at most [max] buttons, in order, and
     * one whose first slot is back or forward only where that slot is allowed.
     */
    public static List j(List buttons, boolean backAllowed, boolean forwardAllowed, int max) {
        ArrayList layout = new ArrayList();
        for (int i = 0; i < buttons.size() && layout.size() < max; i++) {
            CommandButton button = (CommandButton) buttons.get(i);
            int slot = button.slots.length == 0 ? 6 : button.slots[0];
            if ((slot == SLOT_BACK && !backAllowed) || (slot == SLOT_FORWARD && !forwardAllowed)) {
                continue;
            }
            layout.add(button);
        }
        return layout;
    }
}
