package collections;

import java.util.List;

/** Collection helpers (Kotlin's single). */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The list's only element; fails when it has none or more than one. */
    public static Object single(List list) {
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return list.get(0);
    }
}
