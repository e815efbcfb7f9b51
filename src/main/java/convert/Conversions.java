package convert;

import java.util.ArrayList;
import java.util.List;

/** Copies of lists. */
public final class Conversions {
    private Conversions() {
    }

    /** A list of the same items that the caller may keep. */
    public static List convert(List items) {
        return new ArrayList(items);
    }
}
