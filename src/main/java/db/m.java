package db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers: d0 is a new list of the given items, in order. */
public final class m {
    private m() {
    }

    public static List d0(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }
}
