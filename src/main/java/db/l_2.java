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

    /** The element at index, or null when there is none. */
    public static Object A0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The first element, or null for an empty list. */
    public static Object z0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The one element of [list]; fails when it has none or more. */
    public static Object M0(java.util.ArrayList list) {
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return list.get(0);
    }
}
