package app.car.session;

import java.util.Collections;
import java.util.Set;

/** The custom commands a session lets a controller send (media3's SessionCommands); EMPTY, none. */
public final class SessionCommands {
    public static final SessionCommands EMPTY = new SessionCommands(Collections.<String>emptySet());

    public final Set<String> commands;

    public SessionCommands(Set<String> commands) {
        this.commands = commands;
    }
}
