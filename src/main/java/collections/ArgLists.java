package collections;

import java.util.List;

/** A callback message's argument list (db.m.d0 under another name). */
public final class ArgLists {
    private ArgLists() {
    }

    public static List listOf(Object... items) {
        return db.m.d0(items);
    }
}
