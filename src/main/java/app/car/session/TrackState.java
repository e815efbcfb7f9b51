package app.car.session;

import java.util.Collections;
import java.util.Set;

/** The custom commands a session lets a controller send (media3's SessionCommands); EMPTY, none. */
public final class TrackState {
    public static final TrackState EMPTY = new TrackState(Collections.<String>emptySet());

    public final Set<String> commands;

    public TrackState(Set<String> commands) {
        this.commands = commands;
    }
}
