package collections;

import java.util.List;

/** A callback message's argument list (db.MutableLists.mutableListOf under another name). */
public final class ArgLists {
    private ArgLists() {
    }

    public static List listOf(Object... items) {
        return db.MutableLists.mutableListOf(items);
    }
}
