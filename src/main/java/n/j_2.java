package n;

import java.util.HashMap;

/** A map of keys to values, sized for [capacity] entries at first. */
public class j_2 extends HashMap {
    public j_2(int capacity) {
        super(Math.max(capacity, 4));
    }
}
