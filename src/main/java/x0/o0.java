package x0;

import java.util.HashMap;

/** Keeps the retained fragments of a manager across configuration changes, by who. */
public final class o0 {
    public final HashMap<String, w_2> retained = new HashMap<>();

    /** Lets go of retained [fragment]. */
    public void h(w_2 fragment) {
        retained.remove(fragment.w);
    }
}
