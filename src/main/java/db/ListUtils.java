/*
 * Static forwards to Kotlin's collection functions so Java callers can use them, plus a sortedWith
 * that copies before sorting.
 */
package db;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** List and set helpers: Kotlin's own. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Unlike firstOrNull, this throws on an empty list.
     */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Set toMutableSet(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** A new list of the items, stably sorted by comparator. */
    public static List sortedWith(List list, java.util.Comparator comparator) {
        // Sorting a copy leaves the caller's list untouched, and Collections.sort is stable, so
        // equal elements keep their input order.
        List sorted = new java.util.ArrayList(list);
        java.util.Collections.sort(sorted, comparator);
        return sorted;
    }
}
