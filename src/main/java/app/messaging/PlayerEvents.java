package app.messaging;

import androidx.media3.common.Player;

/** What changed in a round of a player's changes (media3's Player.Events). */
public final class PlayerEvents {
    public final Player.Events events;

    public PlayerEvents(Player.Events events) {
        this.events = events;
    }

    /** Whether the event (media3's Player.EVENT_*) is among them. */
    public boolean contains(int event) {
        return events.contains(event);
    }
}
