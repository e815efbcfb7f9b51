package n4;

import java.util.Collections;
import java.util.List;

/** Pairs and finished lists. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** first and second as a pair. */
    public static kotlin.Pair pair(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }

    /** The built list, no longer to be changed. */
    public static List complete(List built) {
        return Collections.unmodifiableList(built);
    }
}
