package e1;

import java.util.Collections;
import java.util.List;

/** The tracks of a player's current item, by group. */
public final class x2_2 {
    public static final x2_2 EMPTY = new x2_2(Collections.emptyList());

    public final List groups;

    public x2_2(List groups) {
        this.groups = groups;
    }
}
