package s7;

import java.util.AbstractList;

/** A list that does not change once built. */
public abstract class ImmutableList extends AbstractList {

    /** A builder of such a list. */
    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder();
    }
}
