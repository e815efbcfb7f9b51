package e1;

import java.util.Collections;
import java.util.List;

/** The tracks of a player's current item, by group. */
public final class Tracks {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    public final List groups;

    public Tracks(List groups) {
        this.groups = groups;
    }
}
