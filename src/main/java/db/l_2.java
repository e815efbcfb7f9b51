package db;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers. */
public final class l_2 {
    private l_2() {
    }

    /** The last element, or null for an empty list. */
    public static Object G0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** The first element, or null for an empty list. */
    public static Object z0(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
