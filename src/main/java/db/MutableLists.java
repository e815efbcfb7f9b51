package db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers: mutableListOf is a new list of the given items, in order. */
public final class MutableLists {
    private MutableLists() {
    }

    public static List mutableListOf(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }
}
