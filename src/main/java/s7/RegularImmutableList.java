package s7;

/** A built list, over an array of its elements. */
public final class RegularImmutableList extends ImmutableList {
    /** The empty list. */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);

    private final Object[] elements;

    public RegularImmutableList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
